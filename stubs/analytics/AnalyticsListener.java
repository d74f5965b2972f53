// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package analytics;

public interface AnalyticsListener {
    final class EventTime {
    }
}
