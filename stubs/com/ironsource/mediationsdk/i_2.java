// Stand-in for a class of the IronSource SDK (obfuscated name), for compilation only.
package com.ironsource.mediationsdk;

public class i_2 {
    public String a() {
        return null;
    }
}
