// Stand-in for ExoPlayer's video size (renamed package), for compilation only.
package video;

public class FrameSize {
}
