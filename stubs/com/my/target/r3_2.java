// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.view.View;

public class r3_2 {
    public static void a(r3_2 target, View view) {
    }
}
