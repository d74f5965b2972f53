// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package data;

public final class CoordinatorFactory implements inject.Provider {
    public CoordinatorFactory(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
    }

    @Override
    public Object get() {
        return null;
    }
}
