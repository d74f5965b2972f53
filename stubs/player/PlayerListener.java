// Stand-in for an ExoPlayer listener (renamed package), for compilation only.
package player;

public interface PlayerListener {
}
