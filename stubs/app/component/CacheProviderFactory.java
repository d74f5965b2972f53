// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package app.component;

public final class CacheProviderFactory implements inject.Provider {
    public CacheProviderFactory(Object p1, Object p2, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
