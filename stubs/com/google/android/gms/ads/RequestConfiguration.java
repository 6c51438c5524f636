package com.google.android.gms.ads;

/** Stand-in for AdMob's RequestConfiguration and its Builder (AdMob is not served here). */
public class RequestConfiguration {

    private final String maxAdContentRating;

    private RequestConfiguration(String maxAdContentRating) {
        this.maxAdContentRating = maxAdContentRating;
    }

    public Builder toBuilder() {
        return new Builder().setMaxAdContentRating(maxAdContentRating);
    }

    public static class Builder {

        private String maxAdContentRating = "";

        /**
         * Stores any rating as given, unlike AdMob, which ignores unrecognized values.
         */
        public Builder setMaxAdContentRating(String rating) {
            maxAdContentRating = rating;
            return this;
        }

        public RequestConfiguration build() {
            return new RequestConfiguration(maxAdContentRating);
        }
    }
}
