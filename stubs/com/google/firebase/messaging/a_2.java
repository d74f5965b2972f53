// Stand-in for a Firebase Messaging class (obfuscated name), for compilation only.
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

public final class a_2 {
    public static final class a_3 {
        public String a;

        public static String a(String token, long time, String appVersion) {
            return null;
        }
    }

    public SharedPreferences a;

    public a_2(Context context) {
    }
}
