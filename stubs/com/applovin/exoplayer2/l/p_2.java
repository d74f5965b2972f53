// Stand-in for AppLovin's bundled ExoPlayer listener set and its event (obfuscated names), for compilation only.
package com.applovin.exoplayer2.l;

public class p_2 {
    public interface a_2<T> {
        void invoke(T listener);
    }
}
