/*
 * Builds a new SchedulerRuntime from the context, event store and scheduler configuration, taking
 * each from its provider every time get() is called.
 */
package app.scheduling;

import android.content.Context;

import jobs.SchedulerConfig;
import jobs.SchedulerRuntime;

import store.EventStore;

import time.MonotonicClock;

public final class SchedulerModuleFactory implements factory.Factory {
    public final provider.Provider<Context> contextProvider;
    public final provider.Provider<MonotonicClock> clockProvider;
    public final provider.Provider<SchedulerConfig> configProvider;
    public final provider.Provider<EventStore> eventStoreProvider;

    public SchedulerModuleFactory(provider.Provider context, provider.Provider eventStore, SchedulerConfigFactory config) {
        // The clock provider is always the fixed ClockFactory instance and cannot be set through
        // the constructor.
        this.clockProvider = time.ClockFactory.Instance.INSTANCE;
        this.contextProvider = context;
        this.eventStoreProvider = eventStore;
        this.configProvider = config;
    }

    @Override
    public final Object get() {
        Context context = this.contextProvider.get();
        EventStore eventStore = this.eventStoreProvider.get();
        SchedulerConfig schedulerConfig = this.configProvider.get();
        MonotonicClock monotonicClock = this.clockProvider.get();
        // No instance is cached; each call to get() creates a new runtime.
        return new SchedulerRuntime(context, eventStore, schedulerConfig);
    }
}
