// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package video;

import metrics.Counters;

public interface VideoEventListener {
    void reportCounters(Counters counters);

    final class Dispatcher {
        public VideoEventListener listener;
    }
}
