// Stand-in for FirebaseMessaging (obfuscated members), for compilation only.
package com.google.firebase.messaging;

import android.content.Context;

import core.AppHandle;
import messaging.AppMetadata;

public final class FirebaseMessaging {
    public static a_2 m;
    public AppHandle a;
    public Context d;
    public AppMetadata j;
}
