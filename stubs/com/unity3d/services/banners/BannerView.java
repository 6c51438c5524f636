package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.RelativeLayout;

/**
 * Stand-in for Unity Ads' BannerView (not served here): a view that never gets an ad; load()
 * answers "no ad" through the listener's onBannerFailedToLoad.
 */
public class BannerView extends RelativeLayout {

    private Listener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onBannerFailedToLoad(this, new BannerErrorInfo());
        }
    }

    public void destroy() {
    }

    public static class Listener {
        public void onBannerLoaded(BannerView bannerView) {
        }

        public void onBannerClick(BannerView bannerView) {
        }

        public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        }

        public void onBannerLeftApplication(BannerView bannerView) {
        }
    }
}
