// Stand-in for Google Play services AppSet client: the ID task fails, as without Play services.
package com.google.android.gms.appset;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class AppSetIdClient {
    public Task<AppSetIdInfo> getAppSetIdInfo() {
        return Tasks.forException(new IllegalStateException("AppSet service is not available"));
    }
}
