// Stand-in for an ExoPlayer listener set (obfuscated names), for compilation only.
package com.applovin.exoplayer2.l;

public class w_2 {
    public static class b_2 {
    }

    public static void a(w_2 set, b_2 event) {
    }
}
