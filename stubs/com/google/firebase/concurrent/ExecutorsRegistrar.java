// Stand-in for a Firebase class (obfuscated member), for compilation only.
package com.google.firebase.concurrent;

import inject.Provider;

public final class ExecutorsRegistrar {
    public static Provider<Object> a;
    public static Provider<Object> b;
}
