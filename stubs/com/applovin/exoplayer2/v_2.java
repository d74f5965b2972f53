// Stand-in for an ExoPlayer class (obfuscated name), for compilation only.
package com.applovin.exoplayer2;

public class v_2 {
}
