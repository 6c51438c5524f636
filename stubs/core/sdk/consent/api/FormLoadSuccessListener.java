package core.sdk.consent.api;

/** Stand-in for the consent-form SDK (core.sdk.consent.api as WebFormLoader names it). */
public interface FormLoadSuccessListener {
    void onFormLoaded(ConsentPrompt form);
}
