// Stand-in for a class of the Vungle SDK (obfuscated name), for compilation only.
package com.vungle.warren.persistence;

public class h_2 {
    public void x(com.vungle.warren.model.k_2 item, Object callback, boolean sync) {
    }

    public void w(com.vungle.warren.model.k_2 item) {
    }
}
