// Stand-in for a Unity Ads SDK class, for compilation only.
package com.unity3d.ads;

public interface IUnityAdsInitializationListener {
}
