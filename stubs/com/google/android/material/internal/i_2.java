// Stand-in for an R8-merged lambda class in Material (obfuscated name), for compilation only.
package com.google.android.material.internal;

import android.animation.ValueAnimator;
import android.view.View;

public final class i_2 {
    public interface a_2 {
        void b(ValueAnimator animator, View view);
    }
}
