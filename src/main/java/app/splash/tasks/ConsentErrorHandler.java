/*
 * Listens for a consent web form failure and, whatever the error code, moves the splash screen on
 * to fetching its secondary configuration.
 */
package app.splash.tasks;

import com.stream.boys.activity.SplashActivity;

import app.consent.WebFormLoader;

public class ConsentErrorHandler implements WebFormLoader.Listener {

    public final SplashActivity activity;

    public ConsentErrorHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(int errorCode) {
        activity.fetchSecondaryConfig();
    }
}
