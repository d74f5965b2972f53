// Stand-in for the IronSource SDK's ContextProvider, for compilation only.
package com.ironsource.environment;

import android.content.Context;

public class ContextProvider {
    public static ContextProvider getInstance() {
        // Null here, while the ironSource SDK returns its shared instance.
        return null;
    }

    public Context getApplicationContext() {
        return null;
    }
}
