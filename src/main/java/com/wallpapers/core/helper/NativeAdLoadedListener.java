package com.wallpapers.core.helper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

import app.ads.mediator.AdManager;

/**
 * Receives the primary native ad that MainActivity's AdLoader requests: AdManager keeps it (its
 * destroy() releases it) and the loading spinner set by resetContainer(true) is cleared.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final AdManager adManager;

    public NativeAdLoadedListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        adManager.mrecAd = ad;
        adManager.resetContainer(false);
    }
}
