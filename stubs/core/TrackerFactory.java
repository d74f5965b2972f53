// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package core;

public final class TrackerFactory implements inject.Provider {
    public TrackerFactory(Object p1, Object p2) {
    }

    @Override
    public Object get() {
        return null;
    }
}
