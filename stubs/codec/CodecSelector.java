// Stand-in for ExoPlayer's media codec selection utilities (renamed package), for compilation only.
package codec;

public final class CodecSelector {
    public interface ScoreProvider<T> {
        int getScore(T info);
    }

    public static class QueryException extends Exception {
    }
}
