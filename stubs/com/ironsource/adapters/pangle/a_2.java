// Stand-in for an ironSource SDK class, for compilation only.
package com.ironsource.adapters.pangle;

public final class a_2 {
}
