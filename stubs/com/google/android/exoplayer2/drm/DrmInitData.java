// Stand-in for ExoPlayer's DrmInitData, for compilation only.
package com.google.android.exoplayer2.drm;

import android.os.Parcelable;

public abstract class DrmInitData implements Parcelable {
}
