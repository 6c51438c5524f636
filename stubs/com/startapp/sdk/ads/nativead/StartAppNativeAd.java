package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for StartApp's StartAppNativeAd (StartApp is not served here): every load answers
 * "no ad" through onFailedToReceiveAd, so the list of native ads stays empty.
 */
public class StartAppNativeAd extends Ad {

    public StartAppNativeAd(Context context) {
    }

    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        if (listener != null) {
            listener.onFailedToReceiveAd(this);
        }
    }

    public List<NativeAdDetails> getNativeAds() {
        return new ArrayList<>();
    }
}
