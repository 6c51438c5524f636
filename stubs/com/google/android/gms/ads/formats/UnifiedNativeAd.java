package com.google.android.gms.ads.formats;

/** Stand-in for AdMob's UnifiedNativeAd (AdMob is not served here); the stand-in AdLoader never delivers one. */
public abstract class UnifiedNativeAd {

    public abstract void destroy();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
