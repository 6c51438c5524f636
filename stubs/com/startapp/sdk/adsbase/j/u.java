package com.startapp.sdk.adsbase.j;

/**
 * Stand-in for StartApp's string decoder com.startapp.sdk.adsbase.j.u (StartApp is not served here).
 * It hides a string: it decodes nothing and gives an empty string.
 */
public final class u {

    private u() {
    }

    public static String a(int[] values) {
        return "";
    }
}
