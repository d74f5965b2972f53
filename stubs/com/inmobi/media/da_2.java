// Stand-in for an InMobi SDK class (obfuscated name), for compilation only.
package com.inmobi.media;

public class da_2 {
    public static void a(da_2 target) {
    }
}
