package core.sdk.consent.internal.impl.form;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): a form's page. */
public class FormContent {

    public String baseUrl;
    public String html;
}
