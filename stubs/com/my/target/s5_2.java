// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.widget.ProgressBar;

public final class s5_2 {
    public static void a(s5_2 target, ProgressBar progressBar) {
    }
}
