// Stand-in for an AppLovin SDK class (obfuscated name), for compilation only.
package com.applovin.impl.mediation.debugger.ui.a;

import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity;

public final class d_2 {
    public static void b(com.applovin.impl.mediation.debugger.b.a.a_2 unit, com.applovin.impl.sdk.o_2 sdk,
            MaxDebuggerAdUnitDetailActivity activity) {
    }
}
