// Stand-in for ExoPlayer's player event listener (renamed package), for compilation only.
package media;

import video.FrameSize;

public final class PlayerEvents {
    public interface Listener {
        void onPlaybackSuppressionReasonChanged(int reason);

        void onAvailableCommandsChanged(Object commands);

        void onVideoSizeChanged(FrameSize size);
    }
}
