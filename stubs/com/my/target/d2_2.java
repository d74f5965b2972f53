// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class d2_2 {
    public interface a_2 {
        void a(boolean state);
    }
}
