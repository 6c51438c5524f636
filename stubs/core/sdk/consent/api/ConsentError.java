package core.sdk.consent.api;

/** Stand-in for the consent-form SDK (core.sdk.consent.api as WebFormLoader names it): an error. */
public class ConsentError {

    private final int errorCode;
    private final String message;

    public ConsentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return errorCode + ": " + message;
    }
}
