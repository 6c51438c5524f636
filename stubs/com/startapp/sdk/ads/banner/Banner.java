package com.startapp.sdk.ads.banner;

import android.app.Activity;
import android.widget.FrameLayout;

/**
 * Stand-in for StartApp's Banner (StartApp is not served here): a view that never gets an ad;
 * loadAd() answers "no ad" through onFailedToReceiveAd.
 */
public class Banner extends FrameLayout {

    private final BannerListener listener;

    public Banner(Activity activity, BannerListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onFailedToReceiveAd(this);
        }
    }
}
