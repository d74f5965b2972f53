// Stand-in for the IronSource SDK's IronLog, for compilation only.
package com.ironsource.mediationsdk.logger;

public enum IronLog {
    INTERNAL;

    public void verbose(String message) {
    }
}
