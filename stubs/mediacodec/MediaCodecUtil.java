// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package mediacodec;

public final class MediaCodecUtil {
    public interface ScoreProvider {
        int getScore(Object codecInfo);
    }
}
