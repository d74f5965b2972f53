// Stand-in for ExoPlayer's AnalyticsListener (obfuscated name), for compilation only.
package com.applovin.exoplayer2.a;

public interface b_2 {
    final class a_2 {
    }
}
