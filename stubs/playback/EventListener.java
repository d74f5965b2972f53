// Stand-in for ExoPlayer's renderer event listener (renamed package), for compilation only.
package playback;

import core.Format;
import decoding.ReuseInfo;

public interface EventListener {
    void onInputChanged(Format format, ReuseInfo reuse);

    final class Dispatcher {
        public EventListener listener;
    }
}
