/*
 * Handles a policy screen's accept and decline buttons, with the branch chosen by the mode fixed
 * at construction. Each branch records the choice on the screen, notifies its callback if one is
 * set, then saves the outcome under one preference key. Declining also closes the activity's task.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.View;

import com.stream.boys.activity.SplashActivity;

import app.text.codec.StringDecoder;
import app.privacy.policy.dialog.PolicyScreen;

public final class PolicyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: // policies accepted
                PolicyScreen.recordChoice((PolicyScreen) this.target);
                // The callback is cast to ActivityCallback, so any other implementation makes this
                // throw ClassCastException.
                PolicyScreen.Callback callback = ((PolicyScreen) this.target).callback;
                if (callback != null) {
                    ((ActivityCallback) callback).setAccepted(true);
                }
                ((PolicyScreen) this.target).prefs.edit()
                        .putBoolean("netKhirrPoliciesAccepted", true)
                        .apply();
                return;
            case 1: // policies declined: close the app
                PolicyScreen.recordChoice((PolicyScreen) this.target);
                PolicyScreen.Callback callback2 = ((PolicyScreen) this.target).callback;
                if (callback2 != null) {
                    ActivityCallback activityCallback = (ActivityCallback) callback2;
                    Log.e(SplashActivity.class
                                    .getSimpleName(),
                            StringDecoder.decodeString(-15782458846158L));
                    // finishAndRemoveTask exists only from API 21, so older devices fall back to
                    // finishAffinity.
                    if (Build.VERSION.SDK_INT >= 21) {
                        activityCallback.activity.finishAndRemoveTask();
                    } else {
                        activityCallback.activity.finishAffinity();
                    }
                }
                ((PolicyScreen) this.target).prefs.edit()
                        .putBoolean("netKhirrPoliciesAccepted", false)
                        .apply();
                return;
            default:
                // Any mode other than 0 or 1 throws a NullPointerException.
                throw null;
        }
    }

    /**
     * obj must be a PolicyScreen, because both branches cast it without a check.
     */
    public PolicyClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    public final int mode;
    public final Object target;
}
