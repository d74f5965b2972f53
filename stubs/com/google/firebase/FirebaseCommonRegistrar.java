// Stand-in for a Firebase class (obfuscated member), for compilation only.
package com.google.firebase;

public final class FirebaseCommonRegistrar {
    public static String a(String installer) {
        return installer;
    }
}
