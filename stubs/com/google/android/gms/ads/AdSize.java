package com.google.android.gms.ads;

/** Stand-in for AdMob's AdSize (AdMob is not served here). */
public final class AdSize {

    public static final AdSize INVALID = new AdSize(0, 0);

    public AdSize(int width, int height) {
    }
}
