// Stand-in for an ExoPlayer decoder-counters class (obfuscated name), for compilation only.
package com.applovin.exoplayer2.c;

public class e {
}
