package com.google.android.gms.ads;

/** Stand-in for AdMob's AdRequest and its Builder (AdMob is not served here). */
public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {

        public Builder addKeyword(String keyword) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
