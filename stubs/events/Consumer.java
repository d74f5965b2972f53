// Stand-in for a renamed consumer callback (ExoPlayer internals), for compilation only.
package events;

public interface Consumer<T> {
    void accept(T value);
}
