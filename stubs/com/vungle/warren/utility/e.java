// Stand-in for a class of the Vungle SDK (obfuscated name), for compilation only.
package com.vungle.warren.utility;

public class e {
    public static void p(Throwable t) {
    }
}
