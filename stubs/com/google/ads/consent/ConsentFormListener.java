package com.google.ads.consent;

/** Stand-in for the Consent SDK (com.google.ads.consent): consent form callbacks. */
public interface ConsentFormListener {
    void onConsentFormLoaded();

    void onConsentFormOpened();

    void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefersAdFree);

    void onConsentFormError(String reason);
}
