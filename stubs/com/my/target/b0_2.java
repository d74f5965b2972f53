// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class b0_2 {
    public static void g(b0_2 target) {
    }

    public interface d_2 {
        void a();
    }

    public static class e {
        public interface a_2 {
            void a();
        }
    }
}
