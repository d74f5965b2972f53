// Stand-in for Material's password-toggle end-icon delegate (obfuscated name), for compilation only.
package com.google.android.material.textfield;

import android.widget.EditText;

public class s_2 {
    public EditText f;

    public void q() {
    }
}
