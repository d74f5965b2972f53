// Stand-in for a Unity Ads SDK class, for compilation only.
package com.unity3d.services.ads.token;

public interface INativeTokenGeneratorListener {
    void onReady(String token);
}
