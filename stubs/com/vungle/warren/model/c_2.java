// Stand-in for a class of the Vungle SDK (obfuscated name), for compilation only.
package com.vungle.warren.model;

public class c_2 {
    public String P;
    public boolean N;

    public c_2(jsonmodel.ObjectNode json) {
    }

    public String getId() {
        return null;
    }
}
