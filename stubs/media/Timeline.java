// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import ads.AdPlaybackState;

public final class Timeline {
    public static final class Period implements Bundleable {
        /**
         * Stores nothing here; ExoPlayer's Period keeps every argument.
         */
        public Period set(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, AdPlaybackState adPlaybackState, boolean isPlaceholder) {
            return this;
        }
    }
}
