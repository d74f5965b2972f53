// Stand-in for Material's search view animation helper (obfuscated name), for compilation only.
package com.google.android.material.search;

import android.animation.AnimatorSet;
import android.view.View;

public class m_2 {
    public View c;

    public AnimatorSet g(boolean show) {
        return new AnimatorSet();
    }
}
