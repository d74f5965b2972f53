// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package g9;

public interface ValueValidator {
    boolean isValid(Object value);
}
