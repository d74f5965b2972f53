// Stand-in for a myTarget SDK class (obfuscated name), for compilation only.
package com.my.target;

public class l_2 {
    public interface b_2 {
        void a(o_2 item, String value);
    }
}
