// Stand-in for an ExoPlayer / datatransport class (renamed package), for compilation only.
package player;

import android.util.SparseArray;

public final class PlaybackAnalytics {
    public final SparseArray<PlaybackListener.EventTime> eventTimes = new SparseArray<>();
}
