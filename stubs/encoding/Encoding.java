// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package encoding;

public final class Encoding {
}
