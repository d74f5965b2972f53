// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package modules;

public final class DataModule implements inject.Provider {
    public DataModule(Object p1, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
