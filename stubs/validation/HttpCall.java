// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package validation;

public interface HttpCall {
    boolean testValue(Object value);
}
