// Stand-in for ExoPlayer's audio event dispatcher (obfuscated names), for compilation only.
package com.applovin.exoplayer2.b;

public class g_2 {
    public static class a_2 {
        public static void b(a_2 dispatcher, com.applovin.exoplayer2.c.e counters) {
        }

        public static void f(a_2 dispatcher, com.applovin.exoplayer2.v_2 format, com.applovin.exoplayer2.c.h_2 reuse) {
        }
    }
}
