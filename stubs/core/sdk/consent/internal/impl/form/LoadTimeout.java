package core.sdk.consent.internal.impl.form;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): a form that has not
 * loaded when this runs answers a failure. */
public class LoadTimeout implements Runnable {

    private final FormPresenter presenter;

    public LoadTimeout(FormPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void run() {
        LoadCallbacks callbacks = presenter.pendingCallbacks.getAndSet(null);
        if (callbacks != null) callbacks.failureListener.onFailure(new SdkError(4, "Form load timed out.").toConsentError());
    }
}
