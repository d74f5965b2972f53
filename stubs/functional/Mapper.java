// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package functional;

public interface Mapper {
    Object apply(Object value);
}
