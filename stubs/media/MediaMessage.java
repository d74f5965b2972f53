// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class MediaMessage {
    public interface Target {
        void handleMessage(int type, Object payload) throws MediaPlaybackException;
    }

    public Target target;
    public int type;
    public Object payload;

    public void markProcessed(boolean isDelivered) {
    }
}
