// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package validation;

public final class ErrorHandling {
    public interface Logger {
        void logError(ValidationException error);
    }
}
