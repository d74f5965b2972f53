// Stand-in for the Mintegral native campaign data, for compilation only.
package com.mbridge.msdk.out;

import android.graphics.drawable.Drawable;

public class Campaign {
    private Drawable iconDrawable;

    /**
     * Getters other than getIconDrawable give null or zero here, unlike Mintegral's campaign.
     */
    public String getId() { return null; }
    public String getAppName() { return null; }
    public String getAppDesc() { return null; }
    public String getAdCall() { return null; }
    public double getRating() { return 0; }
    public int getNumberRating() { return 0; }
    public Drawable getIconDrawable() { return iconDrawable; }
    public void setIconDrawable(Drawable drawable) { iconDrawable = drawable; }
    public String getIconUrl() { return null; }
    public String getImageUrl() { return null; }
    public Drawable getBigDrawable() { return null; }
}
