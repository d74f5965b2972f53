// Stand-in for an R8-outlined DivKit helper (obfuscated name; "has children"), for compilation only.
package com.android.billingclient.api;

import div.Div;

public final class p_2 {
    public static boolean C(Div div) {
        return false;
    }
}
