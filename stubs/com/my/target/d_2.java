// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.view.View;

public class d_2 {
    public static void a(d_2 target, View view) {
    }

    public interface a_2 {
        void a(o_2 item, String value);
    }
}
