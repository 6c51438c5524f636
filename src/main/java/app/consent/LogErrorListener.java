/*
 * Forwards a consent form load failure to the owning WebFormLoader's listener, logging the error
 * under that loader's class name and always reporting the code -13.
 */
package app.consent;

import android.util.Log;

import core.sdk.consent.api.ConsentError;
import core.sdk.consent.api.FormLoadFailureListener;

public class LogErrorListener implements FormLoadFailureListener {

    public final WebFormLoader form;

    public LogErrorListener(WebFormLoader weakReference) {
        this.form = weakReference;
    }

    @Override
    public void onFailure(ConsentError error) {
        Log.d(WebFormLoader.class.getSimpleName(),
                error.toString());
        form.listener.onFailure(-13);
    }
}
