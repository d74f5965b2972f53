// Stand-in for a renamed class of Google datatransport, for compilation only.
package jobs;

import java.util.Set;

public final class DefaultPriorityConfig extends SchedulerConfig.PriorityConfig {
    public static final class Builder {
        public Set<SchedulerConfig.SchedulerFeature> flags;
        public Long periodMillis;
        public Long maxDelayMillis;

        /**
         * No check of unset fields; datatransport's builder throws instead.
         */
        public DefaultPriorityConfig build() {
            return new DefaultPriorityConfig();
        }
    }
}
