// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package resolve;

public final class TypeResolverFactory implements inject.Provider {
    @Override
    public Object get() {
        return null;
    }

    public static final class Holder {
        public static final TypeResolverFactory INSTANCE = new TypeResolverFactory();
    }
}
