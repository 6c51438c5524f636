package com.startapp.sdk.adsbase;

import android.content.Context;

/** Stand-in for StartApp's StartAppSDK (StartApp is not served here): nothing to start. */
public final class StartAppSDK {

    private StartAppSDK() {
    }

    public static void init(Context context, String appId, boolean returnAds) {
    }
}
