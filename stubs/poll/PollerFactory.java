// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package poll;

public final class PollerFactory implements inject.Provider {
    public PollerFactory(Object p1, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
