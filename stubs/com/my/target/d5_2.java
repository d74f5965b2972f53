// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class d5_2 {
    public static class e {
        public void a() {
        }
    }
}
