package app.ads.mediator;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

/**
 * Load listener of AdManager's StartApp interstitial. Nothing waits on it: scheduleInterstitial
 * asks interstitialAd.isReady() when it is time to show.
 */
public class StartAppLoadListener implements AdEventListener {
    public final AdManager adManager;

    public StartAppLoadListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onReceiveAd(Ad ad) {
    }

    @Override
    public void onFailedToReceiveAd(Ad ad) {
    }
}
