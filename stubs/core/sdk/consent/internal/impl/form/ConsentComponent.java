package core.sdk.consent.internal.impl.form;

import android.content.Context;

import core.sdk.consent.api.ConsentInfo;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): the SDK's entry point. */
public class ConsentComponent {

    private static ConsentComponent instance;

    private final ConsentForm2 consentInfo = new ConsentForm2();
    private final FormLoader formLoader;

    private ConsentComponent(Context context) {
        formLoader = new FormLoader(context);
    }

    public static synchronized ConsentComponent get(Context context) {
        if (instance == null) instance = new ConsentComponent(context.getApplicationContext());
        return instance;
    }

    public ConsentInfo consentInfo() {
        return consentInfo;
    }

    public FormLoader formLoader() {
        return formLoader;
    }
}
