// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package analytics;

import util.FlagSet;

public final class AnalyticsEvents {
    public AnalyticsEvents(FlagSet flags) {
    }
}
