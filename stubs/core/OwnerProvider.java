// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package core;

public final class OwnerProvider implements inject.Provider {
    @Override
    public Object get() {
        return null;
    }

    public static final class Holder {
        public static final OwnerProvider INSTANCE = new OwnerProvider();
    }
}
