// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package playback;

import java.util.List;

public interface PlayerListener {
    void onCues(List cues);
}
