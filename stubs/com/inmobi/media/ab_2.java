// Stand-in for an InMobi SDK callback (obfuscated name), for compilation only.
package com.inmobi.media;

public interface ab_2 {
    void finish();
}
