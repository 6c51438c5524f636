package com.google.android.gms.ads;

/** Stand-in for AdMob's AdListener (AdMob is not served here): the callbacks the app overrides. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
