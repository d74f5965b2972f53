// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class n6_2 {
    public static void a(n6_2 target, boolean enabled) {
    }
}
