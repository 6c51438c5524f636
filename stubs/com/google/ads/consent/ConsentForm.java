package com.google.ads.consent;

import android.content.Context;

import java.net.URL;

/**
 * Stand-in for the Consent SDK (com.google.ads.consent): no network, so load() answers an error
 * through the listener and the form never loads; show() of a form never loaded does nothing.
 */
public class ConsentForm {

    private final ConsentFormListener listener;

    private ConsentForm(Builder builder) {
        this.listener = builder.listener;
    }

    public void load() {
        if (listener != null) listener.onConsentFormError("No network in this build.");
    }

    public void show() {
    }

    public static class Builder {
        private ConsentFormListener listener;

        public Builder(Context context, URL privacyPolicyUrl) {
        }

        public Builder withListener(ConsentFormListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder withPersonalizedAdsOption() {
            return this;
        }

        public Builder withNonPersonalizedAdsOption() {
            return this;
        }

        public ConsentForm build() {
            return new ConsentForm(this);
        }
    }
}
