// Stand-in for a renamed class of Google datatransport, for compilation only.
package jobs;

import java.util.Map;

public final class DefaultSchedulerConfig {
    public DefaultSchedulerConfig(time.MonotonicClock clock, Map map) {
    }
}
