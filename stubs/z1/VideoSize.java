// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package z1;

import media.Bundleable;

public final class VideoSize implements Bundleable {
    /**
     * Arguments are dropped here; ExoPlayer's VideoSize keeps them as fields.
     */
    public VideoSize(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {
    }
}
