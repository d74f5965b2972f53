// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public final class y4_2 {
    public static final class a_2 {
    }
}
