package core.sdk.consent.internal.impl.form;

import core.sdk.consent.api.ConsentError;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): an internal error. */
public class SdkError {

    private final int code;
    private final String message;

    public SdkError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public ConsentError toConsentError() {
        return new ConsentError(code, message);
    }
}
