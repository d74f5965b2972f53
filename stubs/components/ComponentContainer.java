// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package components;

public interface ComponentContainer {
}
