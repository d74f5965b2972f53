/*
 * Dispatches transport events by handing one task per event to the executor. The task gets this
 * dispatcher, which gives access to its clock, event store, event dispatcher and job scheduler,
 * plus the event, callback and context.
 */
package app.scheduling;

import androidx.constraintlayout.core.state.e;

import backend.JobScheduler;

import com.applovin.exoplayer2.h.f0_2;

import jobs.Clock;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import store.EventStore;

import sync.EventDispatcher;

import transport.TransportContext;
import transport.TransportEvent;
import transport.TransportRuntime;

public final class ExecutorDispatcher implements Dispatcher {
    /**
     * The logger is named after the TransportRuntime class, so its output appears under that class
     * name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Clock clock;
    public final EventStore eventStore;
    public final EventDispatcher eventBus;
    public final Executor executor;
    public final JobScheduler scheduler;

    public ExecutorDispatcher(Executor executor, JobScheduler scheduler, Clock clock, EventStore eventStore, EventDispatcher eventDispatcher) {
        this.executor = executor;
        this.scheduler = scheduler;
        this.clock = clock;
        this.eventStore = eventStore;
        this.eventBus = eventDispatcher;
    }

    @Override
    public final void dispatch(final e callback, final TransportContext transportContext, final TransportEvent transportEvent) {
        // dispatch returns once the task is queued; whether the work runs on another thread
        // depends on the executor supplied.
        executor.execute(new f0_2(this, transportEvent, callback, transportContext, 1));
    }
}
