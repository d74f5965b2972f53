// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class j4_2 {
    public static void c(Context context) {
    }
}
