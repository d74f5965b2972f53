// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package modules;

public final class NetworkFactory implements inject.Provider {
    public NetworkFactory(Object p1, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
