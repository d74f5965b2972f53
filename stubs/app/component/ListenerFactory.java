// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package app.component;

public final class ListenerFactory implements inject.Provider {
    public ListenerFactory(Object p1, Object p2, Object p3, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
