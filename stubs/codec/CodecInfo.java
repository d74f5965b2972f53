// Stand-in for ExoPlayer's media codec info (renamed package), for compilation only.
package codec;

import core.TrackFormat;

public class CodecInfo {
    public boolean supportsFormat(TrackFormat format) throws CodecSelector.QueryException {
        return false;
    }
}
