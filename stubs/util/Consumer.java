// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package util;

public interface Consumer {
    void accept(Object value);
}
