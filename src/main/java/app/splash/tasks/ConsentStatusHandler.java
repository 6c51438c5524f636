package app.splash.tasks;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.stream.boys.activity.SplashActivity;

import core.sdk.consent.internal.impl.form.ConsentForm2;
import app.consent.WebFormLoader;
import app.consent.ConsentManager;

public class ConsentStatusHandler implements ConsentManager.ConsentCallback {

    public final SplashActivity activity;

    public ConsentStatusHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentStatus(ConsentStatus status) {
        WebFormLoader formLoader = new WebFormLoader(activity, new ConsentErrorHandler(activity));
        // In the EEA-or-unknown case the loader displays the form and failures continue through
        // the error handler; otherwise the form is shown directly and configuration fetching
        // starts at once, without waiting for the form.
        if (ConsentInformation.getInstance(activity).isRequestLocationInEeaOrUnknown()) {
            formLoader.display(false);
        } else {
            ((ConsentForm2) formLoader.manager).show();
            activity.fetchSecondaryConfig();
        }
    }
}
