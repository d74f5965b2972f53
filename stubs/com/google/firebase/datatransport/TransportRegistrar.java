// Stand-in for a Firebase class (obfuscated member), for compilation only.
package com.google.firebase.datatransport;

import components.ComponentContainer;

public final class TransportRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
