// Stand-in for Play Core's merged provider class (obfuscated name), for compilation only.
package com.google.android.play.core.assetpacks;

public final class z0_2 implements inject.Provider {
    public z0_2(Object p1, int kind) {
    }

    @Override
    public Object get() {
        return null;
    }
}
