// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package tracking;

public final class AnalyticsTracker {
    public interface Predicate {
    }
}
