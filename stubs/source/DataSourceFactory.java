// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package source;

public final class DataSourceFactory implements inject.Provider {
    @Override
    public Object get() {
        return null;
    }

    public static final class Holder {
        public static final DataSourceFactory INSTANCE = new DataSourceFactory();
    }
}
