// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package core;

public final class ApiFactory implements inject.Provider {
    public ApiFactory(Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13, Object p14, Object p15, Object p16) {
    }

    @Override
    public Object get() {
        return null;
    }
}
