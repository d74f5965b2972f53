// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package app.component;

public final class ViewScopeFactory implements inject.Provider {
    public ViewScopeFactory(Object p1, Object p2, Object p3, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
