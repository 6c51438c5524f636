package com.startapp.sdk.ads.nativead;

import android.view.View;

import java.util.List;

/** Stand-in for StartApp's NativeAdDetails (StartApp is not served here); the stand-in never delivers one. */
public interface NativeAdDetails {
    String getTitle();

    String getDescription();

    String getImageUrl();

    String getCategory();

    String getInstalls();

    boolean isApp();

    void registerViewForInteraction(View view);

    void registerViewForInteraction(View view, List<View> clickableViews);

    void unregisterView();
}
