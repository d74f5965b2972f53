// Stand-in for a Yandex DivKit tabs interface (obfuscated name), for compilation only.
package com.yandex.div.view.tabs;

public interface h_2 {
    interface a_2 {
    }
}
