// Stand-in for myTarget's banner view (obfuscated members), for compilation only.
package com.my.target.ads;

import com.my.target.s8_2;
import com.my.target.y4_2;

public final class MyTargetView {
    public static int j;

    public void b(s8_2 banner, y4_2.a_2 params, String source) {
    }
}
