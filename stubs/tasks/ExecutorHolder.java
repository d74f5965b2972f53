// Stand-in for a renamed task-executor holder (renamed package), for compilation only.
package tasks;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public Executor executor;
}
