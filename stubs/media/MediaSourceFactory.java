// Stand-in for a renamed class of the DivKit Dagger graph (AppComponent), for compilation only.
package media;

public final class MediaSourceFactory implements inject.Provider {
    @Override
    public Object get() {
        return null;
    }

    public static final class Holder {
        public static final MediaSourceFactory INSTANCE = new MediaSourceFactory();
    }
}
