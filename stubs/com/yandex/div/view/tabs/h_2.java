// Stand-in for a Yandex DivKit tabs interface (obfuscated name), for compilation only.
package com.yandex.div.view.tabs;

import android.view.ViewGroup;
import app.ui.listeners.MultiTaskHandler;

public interface h_2 {
    ViewPagerFixedSizeLayout.a_2 c(ViewGroup group, androidx.core.view.inputmethod.a_2 inputHelper, MultiTaskHandler taskHandler);

    interface a_2 {
    }
}
