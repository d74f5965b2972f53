// Stand-in for a Yandex DivKit class (obfuscated name), for compilation only.
package com.yandex.div.view.tabs;

import android.view.ViewGroup;
import app.ui.listeners.MultiTaskHandler;

public final class i_2 implements ViewPagerFixedSizeLayout.a_2 {
    public i_2(ViewGroup group, androidx.core.view.inputmethod.a_2 inputHelper, MultiTaskHandler taskHandler) {
    }
}
