// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class r0_2 {
    public void a() {
    }
}
