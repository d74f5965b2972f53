// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package data;

public final class NotifierFactory implements inject.Provider {
    public NotifierFactory(Object p1, Object p2, Object p3, Object p4) {
    }

    @Override
    public Object get() {
        return null;
    }
}
