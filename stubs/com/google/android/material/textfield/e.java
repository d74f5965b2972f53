// Stand-in for Material's clear-text end-icon delegate (obfuscated name), for compilation only.
package com.google.android.material.textfield;

import android.widget.EditText;

public class e {
    public EditText i;

    public void q() {
    }
}
