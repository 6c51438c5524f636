package core.sdk.consent.internal.impl.form;

import core.sdk.consent.api.FormLoadFailureListener;
import core.sdk.consent.api.FormLoadSuccessListener;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): a form load's callbacks. */
public class LoadCallbacks {

    public final FormLoadSuccessListener successListener;
    public final FormLoadFailureListener failureListener;

    public LoadCallbacks(FormLoadSuccessListener successListener, FormLoadFailureListener failureListener,
                         Object unused) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }
}
