package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for Unity Ads (not served here): supported, but no ad is ever ready; a load answers
 * "no ad" through onUnityAdsFailedToLoad, initialization answers through onInitializationFailed,
 * and show() does nothing.
 */
public final class UnityAds {

    public enum FinishState {
    }

    public enum UnityAdsError {
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum PlacementState {
        NOT_AVAILABLE
    }

    private UnityAds() {
    }

    public static void initialize(Context context, String gameId, boolean testMode, boolean enablePerPlacementLoad,
                                  IUnityAdsInitializationListener listener) {
        if (listener != null) {
            // Initialization always fails here, whereas Unity Ads initializes and reports
            // onInitializationComplete on success.
            listener.onInitializationFailed(UnityAdsInitializationError.INTERNAL_ERROR, "Unity Ads stand-in");
        }
    }

    public static boolean isSupported() {
        return true;
    }

    /**
     * The listener is dropped here, so no IUnityAdsListener callback ever fires, unlike in Unity
     * Ads.
     */
    public static void addListener(IUnityAdsListener listener) {
    }

    public static void load(String placementId, IUnityAdsLoadListener listener) {
        if (listener != null) {
            listener.onUnityAdsFailedToLoad(placementId);
        }
    }

    public static PlacementState getPlacementState(String placementId) {
        return PlacementState.NOT_AVAILABLE;
    }

    public static boolean isReady() {
        return false;
    }

    public static boolean isReady(String placementId) {
        return false;
    }

    public static void show(Activity activity, String placementId) {
    }
}
