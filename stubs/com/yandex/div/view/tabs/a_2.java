// Stand-in for a Yandex DivKit tabs class (obfuscated name), for compilation only.
package com.yandex.div.view.tabs;

public final class a_2 {
    public Object b;
}
