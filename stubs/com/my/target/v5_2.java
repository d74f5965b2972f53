// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;
import config.AdSettings;

public final class v5_2 {
    public static void a(String value, AdSettings settings, Context context) {
    }
}
