// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package route;

public final class RouterFactory implements inject.Provider {
    public RouterFactory(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
    }

    @Override
    public Object get() {
        return null;
    }
}
