// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class j1_2 {
    public static j1_2 c() {
        return new j1_2();
    }

    public void c(Context context) {
    }
}
