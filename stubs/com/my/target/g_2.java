// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import adcontent.AdEntry;
import android.view.View;

public class g_2 {
    public static void a(g_2 target, AdEntry entry, View view) {
    }
}
