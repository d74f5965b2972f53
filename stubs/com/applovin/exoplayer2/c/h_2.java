// Stand-in for an ExoPlayer decoder class (obfuscated name), for compilation only.
package com.applovin.exoplayer2.c;

public class h_2 {
}
