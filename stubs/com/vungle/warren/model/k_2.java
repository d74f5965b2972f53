// Stand-in for a class of the Vungle SDK (obfuscated name), for compilation only.
package com.vungle.warren.model;

public class k_2 {
    public k_2(String name) {
    }

    public void d(Object value, String key) {
    }
}
