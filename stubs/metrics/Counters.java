// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package metrics;

public final class Counters {
}
