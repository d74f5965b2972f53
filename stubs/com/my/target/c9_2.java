// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public final class c9_2 {
    public static void a(String message) {
    }
}
