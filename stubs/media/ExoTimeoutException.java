// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

public final class ExoTimeoutException extends RuntimeException {
    public ExoTimeoutException(int operation) {
    }
}
