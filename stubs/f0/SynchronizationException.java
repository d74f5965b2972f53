// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package f0;

public final class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
