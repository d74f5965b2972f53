// Stand-in for an AppLovin SDK class (obfuscated name), for compilation only.
package com.applovin.impl.sdk;

public final class o_2 {
}
