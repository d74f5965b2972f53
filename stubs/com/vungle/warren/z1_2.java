// Stand-in for a class of the Vungle SDK (obfuscated name), for compilation only.
package com.vungle.warren;

public abstract class z1_2 implements androidx.core.util.Consumer {
}
