// Stand-in for AppLovin's bundled ExoPlayer analytics event dispatchers (obfuscated name), for compilation only.
package com.applovin.exoplayer2.a;

public class a_2 {
    public static void c0(b_2.a_2 eventTime, b_2 listener) {
    }

    public static void m(b_2.a_2 eventTime, b_2 listener) {
    }
}
