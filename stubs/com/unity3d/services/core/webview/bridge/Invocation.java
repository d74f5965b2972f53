// Stand-in for a Unity Ads SDK class, for compilation only.
package com.unity3d.services.core.webview.bridge;

public final class Invocation {
}
