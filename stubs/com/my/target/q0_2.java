// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class q0_2 {
    public interface a_2 {
        void a();
    }
}
