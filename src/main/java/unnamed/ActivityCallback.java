package unnamed;

import android.app.Activity;

import app.privacy.policy.dialog.PolicyScreen;

/**
 * Policy dialog callback bound to the activity showing the dialog (closed on decline).
 */
public abstract class ActivityCallback implements PolicyScreen.Callback {

    public final Activity activity;

    public ActivityCallback(Activity activity) {
        this.activity = activity;
    }

    public void setAccepted(boolean accepted) {
        onAccepted(accepted);
    }
}
