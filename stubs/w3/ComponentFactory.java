// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package w3;

public interface ComponentFactory {
    Object create(ComponentContainer container);
}
