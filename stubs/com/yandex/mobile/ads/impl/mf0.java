// Stand-in for a Yandex Mobile Ads internal class (obfuscated name), for compilation only.
package com.yandex.mobile.ads.impl;

import android.content.Context;

public class mf0 {
    public interface a_2 {
    }

    public static void c(Context context, t90 a, a_2 b) {
    }
}
