// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class d2_2 {
    public static void a(d2_2 target, Context context) {
    }

    public interface a_2 {
        void a(boolean state);
    }
}
