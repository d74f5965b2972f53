// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package store;

public final class SessionStoreFactory implements inject.Provider {
    public SessionStoreFactory(Object p1, Object p2, Object p3, Object p4) {
    }

    @Override
    public Object get() {
        return null;
    }
}
