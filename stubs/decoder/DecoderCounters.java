// Stand-in for ExoPlayer's decoder counters (renamed package), for compilation only.
package decoder;

public final class DecoderCounters {
}
