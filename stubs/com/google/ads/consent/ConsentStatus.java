package com.google.ads.consent;

/** Stand-in for the Consent SDK (com.google.ads.consent): the consent status. */
public enum ConsentStatus {
    UNKNOWN, NON_PERSONALIZED, PERSONALIZED
}
