// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package resolve;

public final class ResolverFactory implements inject.Provider {
    public ResolverFactory(Object p1, Object p2) {
    }

    @Override
    public Object get() {
        return null;
    }
}
