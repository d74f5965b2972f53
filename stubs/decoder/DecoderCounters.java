// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package decoder;

public final class DecoderCounters {
}
