// Stand-in for a merged Runnable of the AppLovin SDK (obfuscated name), for compilation only.
package com.applovin.exoplayer2.h;

public final class f0_2 implements Runnable {
    public f0_2(Object a, Object b, Object c, Object d, int kind) {
    }

    @Override
    public void run() {
    }
}
