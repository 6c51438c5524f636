package app.splash.tasks;

import android.os.Handler;
import android.os.Looper;

import com.stream.boys.activity.SplashActivity;

import app.ui.material.ViewUtils;
import app.consent.ConsentHelper;
import app.consent.ThreadedFetcher;
import app.text.codec.StringDecoder;

public class SplashCallback implements ThreadedFetcher.Callback {
    public final SplashActivity activity;

    public SplashCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final String encryptedResponse) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                ConsentHelper consentHelper = new ConsentHelper(activity);
                // The raw response goes through encryptWithDeviceId, and the returned string is
                // what applyServerConfig takes; its boolean result picks the branch below.
                String jsonString = consentHelper.encryptWithDeviceId(encryptedResponse);
                if (consentHelper.applyServerConfig(jsonString)) {
                    ViewUtils.getPreferences(activity).edit().remove(StringDecoder.decodeString(-20279289605070L)).apply();
                    ViewUtils.getPreferences(activity).edit().remove(StringDecoder.decodeString(-20360893983694L)).apply();
                    // The follow-up fetch here starts only after the config was accepted and the
                    // two entries were cleared.
                    new ThreadedFetcher(activity, StringDecoder.decodeString(-20425318493134L), new JsonListCallback(activity)).fetch();
                } else {
                    activity.showErrorDialog();
                }
            }
        });
    }

    @Override
    public void onError(final String errorMessage) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                activity.showErrorDialog();
            }
        });
    }
}
