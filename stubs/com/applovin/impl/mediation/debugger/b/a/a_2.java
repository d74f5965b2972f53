// Stand-in for an AppLovin SDK class (obfuscated name), for compilation only.
package com.applovin.impl.mediation.debugger.b.a;

public final class a_2 {
}
