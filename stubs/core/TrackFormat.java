// Stand-in for ExoPlayer's track format (renamed package), for compilation only.
package core;

public class TrackFormat {
}
