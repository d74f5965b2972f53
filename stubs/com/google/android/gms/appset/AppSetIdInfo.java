// Stand-in for Google Play services' AppSetIdInfo (play-services-appset is not served), for compilation only.
package com.google.android.gms.appset;

public class AppSetIdInfo {
    public String getId() {
        return null;
    }
}
