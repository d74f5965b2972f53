// Stand-in for a renamed class of Google datatransport, for compilation only.
package jobs;

public abstract class SchedulerConfig {
    public abstract static class PriorityConfig {
    }

    public enum SchedulerFeature {
        DEVICE_IDLE
    }
}
