// Stand-in for ExoPlayer's Format (renamed package), for compilation only.
package core;

public class Format {
}
