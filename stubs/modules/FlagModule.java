// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package modules;

public final class FlagModule implements inject.Provider {
    public FlagModule(Object p1, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
