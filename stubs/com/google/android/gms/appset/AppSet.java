// Stand-in for Google Play services AppSet entry point; kept off Play services, so the ID lookup fails.
package com.google.android.gms.appset;

import android.content.Context;

public final class AppSet {
    private AppSet() {
    }

    public static AppSetIdClient getClient(Context context) {
        return new AppSetIdClient();
    }
}
