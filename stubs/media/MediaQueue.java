// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import common.ResponseBody;
import source.MediaProvider;

public final class MediaQueue {
    public interface QueueListener {
        void onQueueUpdated(ResponseBody items, MediaProvider.PeriodId periodId);
    }

    public QueueListener queueListener;
}
