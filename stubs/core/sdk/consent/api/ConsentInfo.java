package core.sdk.consent.api;

/** Stand-in for the consent-form SDK (core.sdk.consent.api as WebFormLoader names it): consent information. */
public interface ConsentInfo {

    interface UpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface UpdateFailureListener {
        void onConsentInfoUpdateFailure(ConsentError error);
    }
}
