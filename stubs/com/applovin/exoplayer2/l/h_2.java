// Stand-in for an ExoPlayer (AppLovin-bundled) obfuscated class, for compilation only.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
