// Stand-in for Firebase Remote Config's cache client (obfuscated name): holds no values.
package com.google.firebase.remoteconfig.internal;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class c_2 {
    public Task b() {
        return Tasks.forResult(null);
    }
}
