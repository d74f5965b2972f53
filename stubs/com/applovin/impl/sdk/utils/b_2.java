// Stand-in for an AppLovin SDK class (obfuscated name), for compilation only.
package com.applovin.impl.sdk.utils;

import android.app.Activity;

public final class b_2 {
    public interface a_2 {
        void onActivityCreated(Activity activity);
    }
}
