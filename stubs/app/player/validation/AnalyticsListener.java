// Stand-in for an ExoPlayer analytics listener (renamed package), for compilation only.
package app.player.validation;

public interface AnalyticsListener {
    final class EventTime {
    }
}
