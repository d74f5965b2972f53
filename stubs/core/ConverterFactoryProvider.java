// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package core;

public final class ConverterFactoryProvider implements inject.Provider {
    public ConverterFactoryProvider(Object p1, Object p2, Object p3) {
    }

    @Override
    public Object get() {
        return null;
    }
}
