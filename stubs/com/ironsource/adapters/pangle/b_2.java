// Stand-in for an ironSource Pangle listener (obfuscated name), for compilation only.
package com.ironsource.adapters.pangle;

public class b_2 {
}
