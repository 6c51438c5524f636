package com.google.android.gms.ads;

/** Stand-in for AdMob's LoadAdError (AdMob is not served here). NO_AD is what every stand-in load answers. */
public class LoadAdError {

    static final LoadAdError NO_AD = new LoadAdError(3, "No ad: AdMob stand-in", "com.google.android.gms.ads");

    private final int code;
    private final String message;
    private final String domain;

    public LoadAdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }
}
