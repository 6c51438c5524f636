package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for AdMob's InterstitialAd (AdMob is not served here): every load answers "no ad"
 * through onAdFailedToLoad, so it is never loaded and show() does nothing.
 */
public final class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(LoadAdError.NO_AD);
        }
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
