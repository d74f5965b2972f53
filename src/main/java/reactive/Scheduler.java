/*
 * Base scheduler that runs tasks on workers it creates. schedule creates a fresh worker for each
 * task, wraps the task in a ScheduledRunnable bound to that worker and returns the wrapper as the
 * task's handle. When the task ends, normally or by throwing, the wrapper disposes its worker, so
 * a worker made by schedule serves exactly one task.
 */
package reactive;

import disposables.Disposable;

import schedulers.ThreadWorker;

import java.util.concurrent.TimeUnit;

public abstract class Scheduler {
    // Reads the drift tolerance property; the result is not kept.
    static {
        TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());
    }

    public static final class ScheduledRunnable implements Disposable, Runnable {
        public final Runnable runnable;
        /**
         * Thread running the task, null before and after the run; dispose compares it with the
         * calling thread.
         */
        public Thread runner;
        public final Worker worker;

        public ScheduledRunnable(Runnable runnable, Worker worker) {
            this.runnable = runnable;
            this.worker = worker;
        }

        @Override
        public final void run() {
            this.runner = Thread.currentThread();
            try {
                this.runnable.run();
            } finally {
                // Runs in finally so the worker is released even when the task throws; runner is
                // cleared only after dispose, because dispose needs it to recognise the worker's
                // own thread.
                dispose();
                this.runner = null;
            }
        }

        @Override
        public final void dispose() {
            // On its own thread a thread worker is shut down directly instead of being disposed.
            if (this.runner == Thread.currentThread()) {
                Worker currentWorker = this.worker;
                if (currentWorker instanceof ThreadWorker) {
                    ThreadWorker threadWorker = (ThreadWorker) currentWorker;
                    // The disposed flag makes a second dispose on the same thread do nothing.
                    if (!threadWorker.disposed) {
                        threadWorker.disposed = true;
                        threadWorker.executor.shutdown();
                        return;
                    }
                    return;
                }
            }
            this.worker.dispose();
        }
    }

    public abstract static class Worker implements Disposable {
        public abstract Disposable schedule(Runnable runnable, TimeUnit timeUnit);

        public Disposable schedule(Runnable runnable) {
            // Passes NANOSECONDS as the unit to the abstract schedule.
            return schedule(runnable, TimeUnit.NANOSECONDS);
        }
    }

    public abstract Worker createWorker();

    public Disposable scheduleDirect(Runnable runnable) {
        // Same as schedule with NANOSECONDS as the unit, so it also uses a fresh worker per task.
        return schedule(runnable, TimeUnit.NANOSECONDS);
    }

    public Disposable schedule(Runnable runnable, TimeUnit timeUnit) {
        Worker worker = createWorker();
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, worker);
        worker.schedule(scheduledRunnable, timeUnit);
        return scheduledRunnable;
    }
}
