// Stand-in for a renamed class of Google datatransport, for compilation only.
package jobs;

import android.content.Context;

public final class SchedulerRuntime {
    public SchedulerRuntime(Context context, store.EventStore eventStore, SchedulerConfig config) {
    }
}
