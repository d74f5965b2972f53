// Stand-in for AppLovin's bundled ExoPlayer analytics listener and its event time (obfuscated names), for compilation only.
package com.applovin.exoplayer2.a;

public interface b_2 {
    class a_2 {
    }
}
