package app.splash.tasks;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.stream.boys.activity.SplashActivity;

import app.common.ui.widget.web.form.ConsentForm2;
import app.wallpapers.core.ConsentFormLoader;
import app.consent.ConsentManager;
import app.wallpapers.core.KeysData;

public class ConsentStatusHandler implements ConsentManager.ConsentCallback {

    public final SplashActivity activity;

    public ConsentStatusHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentStatus(ConsentStatus status) {
        String consentTag = KeysData.textOne;
        // Form load failures go to ConsentErrorHandler, which also continues with the secondary
        // config fetch.
        ConsentFormLoader formLoader = new ConsentFormLoader(activity, new ConsentErrorHandler(activity));
        // The branch depends only on this check. When it is false, the manager is shown directly
        // and startup continues at once.
        if (ConsentInformation.getInstance(activity).r5n2Pt()) {
            formLoader.display(false);
        } else {
            ((ConsentForm2) formLoader.manager).show();
            activity.fetchSecondaryConfig();
        }
    }
}
