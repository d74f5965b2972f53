// Stand-in for a Firebase class (obfuscated member), for compilation only.
package com.google.firebase.messaging;

import components.HttpClient;

public final class FirebaseMessagingRegistrar {
    public static Object a(HttpClient client) {
        return null;
    }
}
