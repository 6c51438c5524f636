package com.unity3d.services.banners;

/** Stand-in for Unity Ads' UnityBannerSize (not served here). */
public class UnityBannerSize {

    public UnityBannerSize(int width, int height) {
    }
}
