package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for AdMob's BaseAdView (AdMob is not served here): a view that never gets an ad; every
 * load answers "no ad" through the listener's onAdFailedToLoad.
 */
public abstract class BaseAdView extends FrameLayout {

    private AdListener adListener;

    BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(LoadAdError.NO_AD);
        }
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
