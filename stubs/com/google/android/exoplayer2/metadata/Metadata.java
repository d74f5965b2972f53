// Stand-in for ExoPlayer's Metadata, for compilation only.
package com.google.android.exoplayer2.metadata;

import android.os.Parcel;
import android.os.Parcelable;
import com.google.android.exoplayer2.metadata.emsg.EventMessage;

public final class Metadata implements Parcelable {
    /**
     * The entry is dropped, unlike ExoPlayer's Metadata.
     */
    public Metadata(EventMessage entry) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
