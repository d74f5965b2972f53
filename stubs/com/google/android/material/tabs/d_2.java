// Stand-in for an R8-merged lambda class in Material (obfuscated name), for compilation only.
package com.google.android.material.tabs;

public final class d_2 {
    public interface b_2 {
    }
}
