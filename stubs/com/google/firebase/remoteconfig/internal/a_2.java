// Stand-in for Firebase Remote Config's fetch handler (obfuscated name): fetches nothing.
package com.google.firebase.remoteconfig.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public final class a_2 {
    public static final long j = 43200L;

    public final Executor c = Runnable::run;
    public final c_2 f = new c_2();
    public final b_2 h;

    public a_2(Context context) {
        h = new b_2(context.getSharedPreferences("frc_fetch_metadata", Context.MODE_PRIVATE));
    }
}
