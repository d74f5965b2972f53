// Stand-in for ExoPlayer's video renderer listener (renamed package), for compilation only.
package video;

import decoder.DecoderCounters;

public interface VideoRendererEventListener {
    void onDisabled(DecoderCounters counters);

    final class EventDispatcher {
        public VideoRendererEventListener listener;
    }
}
