package com.google.ads.consent;

/** Stand-in for the Consent SDK (com.google.ads.consent): consent info update callbacks. */
public interface ConsentInfoUpdateListener {
    void onConsentInfoUpdated(ConsentStatus consentStatus);

    void onFailedToUpdateConsentInfo(String reason);
}
