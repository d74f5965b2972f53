// Stand-in for a Firebase class (obfuscated member), for compilation only.
package com.google.firebase.installations;

import w3.ComponentContainer;

public final class FirebaseInstallationsRegistrar {
    public static Object a(ComponentContainer container) {
        return null;
    }
}
