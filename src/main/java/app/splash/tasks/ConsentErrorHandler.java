package app.splash.tasks;

import com.stream.boys.activity.SplashActivity;

import app.wallpapers.core.ConsentFormLoader;

/**
 * Consent form failure never blocks startup. Whatever the error code, it continues with the
 * secondary config fetch.
 */
public class ConsentErrorHandler implements ConsentFormLoader.Listener {

    public final SplashActivity activity;

    public ConsentErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode) {
        activity.fetchSecondaryConfig();
    }
}
