// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package modules;

public final class AuthModule implements inject.Provider {
    public AuthModule(Object p1, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
