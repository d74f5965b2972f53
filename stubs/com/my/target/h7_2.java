// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.view.View;

public class h7_2 {
    public static void b(h7_2 target, View view) {
    }

    public static void c(h7_2 target, View view) {
    }
}
