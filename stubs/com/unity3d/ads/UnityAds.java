// Stand-in for the Unity Ads entry class (its error enums), for compilation only.
package com.unity3d.ads;

public final class UnityAds {
    public enum UnityAdsInitializationError { INTERNAL_ERROR }

    public enum UnityAdsLoadError { INTERNAL_ERROR }

    public enum UnityAdsShowError { INTERNAL_ERROR }
}
