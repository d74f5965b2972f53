// Stand-in for a Yandex DivKit tabs class (obfuscated name), for compilation only.
package com.yandex.div.view.tabs;

public final class j_2 {
    public interface a_2 {
        int a(int width);
    }
}
