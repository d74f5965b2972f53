/*
 * Builds the scheduler configuration: a period, a maximum delay and a set of required scheduler
 * features for each of DEFAULT, HIGHEST and VERY_LOW. These are paired with a monotonic clock.
 * get() checks that every Priority value has an entry and that the clock is present before
 * returning a DefaultSchedulerConfig.
 */
package app.scheduling;

import jobs.DefaultPriorityConfig;
import jobs.DefaultSchedulerConfig;
import jobs.SchedulerConfig;

import time.MonotonicClock;

import priority.Priority;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

public final class SchedulerConfigFactory implements factory.Factory {
    /**
     * The clock always comes from the fixed ClockModule instance; it is not injected.
     */
    public final provider.Provider<MonotonicClock> clockProvider = time.ClockModule.Instance.INSTANCE;

    @Override
    public final Object get() {
        MonotonicClock monotonicClock = clockProvider.get();
        HashMap<Priority, SchedulerConfig.PriorityConfig> map = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        DefaultPriorityConfig.Builder builder = new DefaultPriorityConfig.Builder();
        Set<SchedulerConfig.SchedulerFeature> set = Collections.emptySet();
        // Each builder's flags must be non-null; an empty set means no scheduler features are
        // required.
        Objects.requireNonNull(set, "Null flags");
        builder.flags = set;
        // DEFAULT uses 30,000 ms (30 s) with a maximum delay of 86,400,000 ms (24 h).
        builder.periodMillis = 30000L;
        builder.maxDelayMillis = 86400000L;
        map.put(defaultPriority, builder.build());
        Priority highestPriority = Priority.HIGHEST;
        DefaultPriorityConfig.Builder builder1 = new DefaultPriorityConfig.Builder();
        Set<SchedulerConfig.SchedulerFeature> set1 = Collections.emptySet();
        Objects.requireNonNull(set1, "Null flags");
        builder1.flags = set1;
        // HIGHEST uses a 1,000 ms (1 s) period with the same 24 h maximum delay.
        builder1.periodMillis = 1000L;
        builder1.maxDelayMillis = 86400000L;
        map.put(highestPriority, builder1.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        DefaultPriorityConfig.Builder builder2 = new DefaultPriorityConfig.Builder();
        Set<SchedulerConfig.SchedulerFeature> set2 = Collections.emptySet();
        Objects.requireNonNull(set2, "Null flags");
        builder2.flags = set2;
        // VERY_LOW uses 24 h for both the period and the maximum delay.
        builder2.periodMillis = 86400000L;
        builder2.maxDelayMillis = 86400000L;
        SchedulerConfig.SchedulerFeature[] schedulerFeatureArr = {
                SchedulerConfig.SchedulerFeature.DEVICE_IDLE
        };
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(schedulerFeatureArr)));
        Objects.requireNonNull(unmodifiableSet, "Null flags");
        // This replaces the empty flags set above, so VERY_LOW requires DEVICE_IDLE; the set is
        // unmodifiable.
        builder2.flags = unmodifiableSet;
        map.put(veryLowPriority, builder2.build());
        if (monotonicClock == null) {
            throw new NullPointerException("missing required property: clock");
        } else if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        } else {
            return new DefaultSchedulerConfig(monotonicClock, map);
        }
    }
}
