// Stand-in for the CAS network state interface (Java, so Kotlin callers read connectivityManager as a property).
package com.cleversolutions.internal.services;

import android.net.ConnectivityManager;

public interface NetworkInfoProvider {
    boolean isConnected();

    int getConnectionType();

    ConnectivityManager getConnectivityManager();

    void postDelayed(Runnable action);

    default boolean isAvailable() {
        return isConnected();
    }
}
