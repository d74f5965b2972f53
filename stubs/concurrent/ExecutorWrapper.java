// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package concurrent;

import java.util.concurrent.Executor;

public final class ExecutorWrapper {
    public Executor executor;
}
