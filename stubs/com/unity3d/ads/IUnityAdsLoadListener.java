package com.unity3d.ads;

/** Stand-in for Unity Ads' IUnityAdsLoadListener (not served here). */
public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId);
}
