// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.view.View;

public class d6_2 {
    public static void c(d6_2 target, View view) {
    }

    public static void a(d6_2 target, boolean state) {
    }
}
