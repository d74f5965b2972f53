// Stand-in for an ExoPlayer / datatransport / Firebase class (renamed package), for compilation only.
package media;

import android.net.Uri;
import android.os.Bundle;

/**
 * The constructor ignores its builder, and EMPTY and CREATOR stay null, unlike ExoPlayer, which
 * copies the builder's fields and sets both.
 */
public final class MediaMetadata implements Bundleable {
    public static Bundleable.Creator CREATOR;
    public static MediaMetadata EMPTY;

    public MediaMetadata(Builder builder) {
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    public static final class Builder {
        public CharSequence title, artist, albumTitle, albumArtist, displayTitle, subtitle, description;
        public Uri mediaUri;
        public byte[] artworkData;
        public Integer artworkDataType;
        public Uri artworkUri;
        public CharSequence writer, composer, conductor, genre, compilation, station;
        public Bundle extras;
        public Rating userRating, overallRating;
        public Integer trackNumber, totalTrackCount, folderType;
        public Boolean isPlayable;
        public Integer recordingYear, recordingMonth, recordingDay, releaseYear, releaseMonth, releaseDay, discNumber, totalDiscCount;
    }
}
