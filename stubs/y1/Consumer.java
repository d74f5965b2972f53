// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package y1;

public interface Consumer {
    void accept(Object value);
}
