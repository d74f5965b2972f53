// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package video;

import media.Bundleable;

public final class ColorInfo implements Bundleable {
    public ColorInfo(int colorSpace, int colorRange, int colorTransfer, byte[] hdrStaticInfo) {
    }
}
