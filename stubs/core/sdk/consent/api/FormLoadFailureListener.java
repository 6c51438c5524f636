package core.sdk.consent.api;

/** Stand-in for the consent-form SDK (core.sdk.consent.api as WebFormLoader names it). */
public interface FormLoadFailureListener {
    void onFailure(ConsentError error);
}
