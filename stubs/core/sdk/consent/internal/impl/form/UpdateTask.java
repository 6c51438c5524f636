package core.sdk.consent.internal.impl.form;

import android.app.Activity;

import core.sdk.consent.api.ConsentInfo;
import core.sdk.consent.api.ConsentRequest;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): an info update;
 * no network, so it answers "not required / outside the region" through the success listener. */
public class UpdateTask implements Runnable {

    private final ConsentInfo.UpdateSuccessListener successListener;

    public UpdateTask(InfoUpdater updater, Activity activity, ConsentRequest request,
                      ConsentInfo.UpdateSuccessListener successListener,
                      ConsentInfo.UpdateFailureListener failureListener) {
        this.successListener = successListener;
    }

    @Override
    public void run() {
        successListener.onConsentInfoUpdateSuccess();
    }
}
