// Stand-in for a Yandex DivKit tabs class (obfuscated name), for compilation only.
package com.yandex.div.view.tabs;

public class ViewPagerFixedSizeLayout {
    public interface a_2 {
    }

    public int getCollapsiblePaddingBottom() {
        return 0;
    }
}
