package com.wallpapers.core.helper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.ads.mediator.AdManager;

/**
 * Ad listener of MainActivity's native AdLoader: a failed load clears the spinner and falls back
 * like the primary banner does, to AdManager.loadBannerAd (Unity, then StartApp).
 */
public class NativeAdListener extends AdListener {
    public final AdManager adManager;

    public NativeAdListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        adManager.resetContainer(false);
        adManager.loadBannerAd();
    }
}
