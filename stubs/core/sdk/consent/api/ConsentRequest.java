package core.sdk.consent.api;

/** Stand-in for the consent-form SDK (core.sdk.consent.api as WebFormLoader names it): request parameters. */
public class ConsentRequest {

    public ConsentRequest(Builder builder, Object unused) {
    }

    public static class Builder {
    }
}
