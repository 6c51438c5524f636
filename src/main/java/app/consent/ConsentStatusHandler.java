/*
 * Listener for a loaded consent form: it stores the prompt on the WebFormLoader, shows it on the
 * loader's activity, and turns each dismissal into an integer code for the loader's listener.
 */
package app.consent;

import core.sdk.consent.api.ConsentError;
import core.sdk.consent.api.ConsentPrompt;
import core.sdk.consent.api.FormLoadSuccessListener;

public class ConsentStatusHandler implements FormLoadSuccessListener {

    public final WebFormLoader form;

    public ConsentStatusHandler(WebFormLoader form) {
        this.form = form;
    }

    @Override
    public void onFormLoaded(ConsentPrompt prompt) {
        // The shown prompt stays reachable on the loader as config.
        form.config = prompt;
        // Dismissal reaches the loader's listener: 0 when closed normally, else the error's code.
        prompt.show(form.activityRef.get(), new ConsentPrompt.DismissListener() {
            @Override
            public void onDismissed(ConsentError error) {
                form.listener.onFailure(error == null ? 0 : error.getErrorCode());
            }
        });
    }
}
