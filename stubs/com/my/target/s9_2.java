// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public final class s9_2 {
    public static void a(s9_2 target, String value) {
    }
}
