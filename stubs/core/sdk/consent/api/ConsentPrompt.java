package core.sdk.consent.api;

import android.app.Activity;

/** Stand-in for the consent-form SDK (core.sdk.consent.api as WebFormLoader names it): a loaded form. */
public interface ConsentPrompt {

    void show(Activity activity, DismissListener listener);

    interface DismissListener {
        /** error is null when the form was dismissed normally. */
        void onDismissed(ConsentError error);
    }
}
