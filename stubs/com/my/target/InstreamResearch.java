// Stand-in for myTarget's InstreamResearch, for compilation only.
package com.my.target;

public class InstreamResearch {
    public static void a(InstreamResearch research, w2_2 item, String value) {
    }
}
