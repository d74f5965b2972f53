// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class w1_2 {
    public static void a(w1_2 target, Context context) {
    }
}
