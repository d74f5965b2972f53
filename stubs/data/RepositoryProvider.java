// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package data;

public final class RepositoryProvider implements inject.Provider {
    public RepositoryProvider(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6) {
    }

    @Override
    public Object get() {
        return null;
    }
}
