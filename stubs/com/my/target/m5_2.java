// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class m5_2 {
    public static void a(Context context) {
    }
}
