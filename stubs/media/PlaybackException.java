// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import android.os.Bundle;

public class PlaybackException implements Bundleable {
    public PlaybackException(Bundle bundle) {
    }
}
