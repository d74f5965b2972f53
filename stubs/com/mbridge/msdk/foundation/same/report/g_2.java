// Stand-in for a Mintegral SDK class (obfuscated name), for compilation only.
package com.mbridge.msdk.foundation.same.report;

public final class g_2 {
    public static final class a_2 {
        public a_2(String uuid) {
        }

        public Object a() {
            return null;
        }
    }
}
