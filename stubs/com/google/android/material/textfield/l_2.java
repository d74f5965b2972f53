// Stand-in for Material's dropdown-menu end-icon delegate (obfuscated name), for compilation only.
package com.google.android.material.textfield;

import android.view.View;
import android.widget.TextView;

public class l_2 {
    public TextView h;
    public View d;

    public void u() {
    }
}
