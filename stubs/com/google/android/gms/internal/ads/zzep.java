// Stand-in for a Google Mobile Ads internal class (obfuscated name), for compilation only.
package com.google.android.gms.internal.ads;

public final class zzep {
    public static void zze(String tag, String message) {
    }
}
