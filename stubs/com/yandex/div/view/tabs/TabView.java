// Stand-in for a Yandex DivKit class (obfuscated name), for compilation only.
package com.yandex.div.view.tabs;

public final class TabView {
    public interface a_2 {
        int b();
    }
}
