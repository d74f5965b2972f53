// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package source;

public final class RawHttpResponse {
    public static final class Entry {
        public Body body;
    }

    public interface Body {
        void release();
    }
}
