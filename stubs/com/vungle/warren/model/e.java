// Stand-in for a class of the Vungle SDK (obfuscated name), for compilation only.
package com.vungle.warren.model;

public class e {
}
