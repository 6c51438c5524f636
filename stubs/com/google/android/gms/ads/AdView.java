package com.google.android.gms.ads;

import android.content.Context;

/** Stand-in for AdMob's banner AdView (AdMob is not served here); see BaseAdView. */
public final class AdView extends BaseAdView {

    public AdView(Context context) {
        super(context);
    }
}
