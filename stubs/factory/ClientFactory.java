// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package factory;

public final class ClientFactory implements inject.Provider {
    public ClientFactory(Object p1, Object p2, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
