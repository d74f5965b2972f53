// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

import android.content.Context;

public class u2_2 {
    public interface b_2 {
        void a(Context context);
    }
}
