// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class v5_2 {
    public static void a(String id, Object config, Context context) {
    }
}
