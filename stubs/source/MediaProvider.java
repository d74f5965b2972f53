// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package source;

public final class MediaProvider {
    public static final class PeriodId {
    }
}
