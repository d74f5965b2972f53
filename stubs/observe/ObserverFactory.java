// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package observe;

public final class ObserverFactory implements inject.Provider {
    public ObserverFactory(Object p1, Object p2, Object p3, Object p4) {
    }

    @Override
    public Object get() {
        return null;
    }
}
