// Stand-in for a class of the Vungle SDK (obfuscated name), for compilation only.
package com.vungle.warren.persistence;

public class c_2 {
    public static class a_2 extends Exception {
    }
}
