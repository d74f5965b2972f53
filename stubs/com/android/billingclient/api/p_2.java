// Stand-in for R8-outlined helpers under an obfuscated foreign name: DivKit's "has children" check and the ads SDK's list of bundled mediation networks (AdMob only).
package com.android.billingclient.api;

import div.Div;

import java.util.Collections;

public final class p_2 {
    public static boolean C(Div div) {
        return false;
    }

    public static Iterable<String> R() {
        return Collections.singletonList("AdMob");
    }
}
