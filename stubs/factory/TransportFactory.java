// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package factory;

public final class TransportFactory implements inject.Provider {
    @Override
    public Object get() {
        return null;
    }

    public static final class Holder {
        public static final TransportFactory INSTANCE = new TransportFactory();
    }
}
