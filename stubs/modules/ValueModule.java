// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package modules;

public final class ValueModule implements inject.Provider {
    public ValueModule(Object p1) {
    }

    @Override
    public Object get() {
        return null;
    }
}
