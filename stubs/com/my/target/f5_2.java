// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class f5_2 {
    public static void g(f5_2 target) {
    }

    public static class b_2 {
        public interface a_2 {
            void a();
        }
    }
}
