package com.unity3d.services.banners;

/** Stand-in for Unity Ads' BannerErrorInfo (not served here). */
public class BannerErrorInfo {
}
