// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class b4_2 {
    public static void a(b4_2 target, Context context) {
    }
}
