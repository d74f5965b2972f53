// Stand-in for a Firebase class (obfuscated member), for compilation only.
package com.google.firebase.abt.component;

import components.ComponentContainer;

public final class AbtRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
