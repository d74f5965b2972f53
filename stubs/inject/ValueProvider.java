// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package inject;

public interface ValueProvider {
    Object get();
}
