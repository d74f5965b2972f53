// Stand-in for an RxJava 2 internal (renamed package), for compilation only.
package schedulers;

import java.util.concurrent.ExecutorService;

public abstract class ThreadWorker extends reactive.Scheduler.Worker {
    public boolean disposed;
    public ExecutorService executor;
}
