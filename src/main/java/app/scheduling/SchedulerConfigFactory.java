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

/**
 * Builds a scheduler config with one PriorityConfig per Priority value.
 */
public final class SchedulerConfigFactory implements factory.Factory {
    public final provider.Provider<MonotonicClock> clockProvider = time.ClockModule.Instance.INSTANCE;

    @Override
    public final Object get() {
        MonotonicClock monotonicClock = clockProvider.get();
        HashMap<Priority, SchedulerConfig.PriorityConfig> map = new HashMap<>();
        Priority defaultPriority = Priority.DEFAULT;
        DefaultPriorityConfig.Builder defaultBuilder = new DefaultPriorityConfig.Builder();
        Set<SchedulerConfig.SchedulerFeature> defaultFlags = Collections.emptySet();
        Objects.requireNonNull(defaultFlags, "Null flags");
        defaultBuilder.flags = defaultFlags;
        // DEFAULT runs every 30000 ms (30 s). Its maximum delay is 86400000 ms (24 h).
        defaultBuilder.periodMillis = 30000L;
        defaultBuilder.maxDelayMillis = 86400000L;
        map.put(defaultPriority, defaultBuilder.build());
        Priority highestPriority = Priority.HIGHEST;
        DefaultPriorityConfig.Builder highestBuilder = new DefaultPriorityConfig.Builder();
        Set<SchedulerConfig.SchedulerFeature> highestFlags = Collections.emptySet();
        Objects.requireNonNull(highestFlags, "Null flags");
        highestBuilder.flags = highestFlags;
        // HIGHEST runs every 1 s, with the same 24 h maximum delay.
        highestBuilder.periodMillis = 1000L;
        highestBuilder.maxDelayMillis = 86400000L;
        map.put(highestPriority, highestBuilder.build());
        Priority veryLowPriority = Priority.VERY_LOW;
        DefaultPriorityConfig.Builder veryLowBuilder = new DefaultPriorityConfig.Builder();
        Set<SchedulerConfig.SchedulerFeature> veryLowFlags = Collections.emptySet();
        Objects.requireNonNull(veryLowFlags, "Null flags");
        veryLowBuilder.flags = veryLowFlags;
        // VERY_LOW runs every 24 h, equal to its maximum delay.
        veryLowBuilder.periodMillis = 86400000L;
        veryLowBuilder.maxDelayMillis = 86400000L;
        SchedulerConfig.SchedulerFeature[] schedulerFeatureArr = {
                SchedulerConfig.SchedulerFeature.DEVICE_IDLE
        };
        Set unmodifiableSet = Collections.unmodifiableSet(new HashSet(Arrays.asList(schedulerFeatureArr)));
        Objects.requireNonNull(unmodifiableSet, "Null flags");
        // Replaces the empty set assigned above. Only VERY_LOW requires DEVICE_IDLE.
        veryLowBuilder.flags = unmodifiableSet;
        map.put(veryLowPriority, veryLowBuilder.build());
        // Throws if the clock provider yields null.
        if (monotonicClock == null) {
            throw new NullPointerException("missing required property: clock");
        } else if (map.keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        } else {
            return new DefaultSchedulerConfig(monotonicClock, map);
        }
    }
}
