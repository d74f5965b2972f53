// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package json;

public interface HttpCall {
    boolean validate(Object value);
}
