// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package data;

public final class RepositoryFactory implements inject.Provider {
    public RepositoryFactory(Object p1, Object p2, Object p3, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
