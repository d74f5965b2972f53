// Stand-in for Material's search view expand-animation listener (obfuscated name), for compilation only.
package com.google.android.material.search;

import android.animation.AnimatorListenerAdapter;

public class k_2 extends AnimatorListenerAdapter {
    public k_2(m_2 helper) {
    }
}
