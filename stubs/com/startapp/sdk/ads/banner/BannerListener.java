package com.startapp.sdk.ads.banner;

import android.view.View;

/** Stand-in for StartApp's BannerListener (StartApp is not served here). */
public interface BannerListener {
    void onReceiveAd(View banner);

    void onFailedToReceiveAd(View banner);

    void onImpression(View banner);

    void onClick(View banner);
}
