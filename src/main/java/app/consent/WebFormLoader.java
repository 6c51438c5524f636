/*
 * Drives the consent flow for an Activity held weakly. display asks the consent info to refresh on
 * the updater's executor, and on success loadForm builds a form presenter, sets up its WebView and
 * loads the form HTML. Update failures pass the SDK error code to Listener. Form load failures go
 * through LogErrorListener, and load results go to ConsentStatusHandler. A LoadTimeout is posted
 * 10 seconds after the load starts, and both methods return early once the Activity has been
 * collected.
 */
package app.consent;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import core.sdk.consent.api.ConsentError;
import core.sdk.consent.api.ConsentInfo;
import core.sdk.consent.api.ConsentPrompt;
import core.sdk.consent.api.ConsentRequest;
import core.sdk.consent.internal.impl.form.ConsentComponent;
import core.sdk.consent.internal.impl.form.ConsentForm2;
import core.sdk.consent.internal.impl.form.FormContent;
import core.sdk.consent.internal.impl.form.FormLoader;
import core.sdk.consent.internal.impl.form.FormPresenter;
import core.sdk.consent.internal.impl.form.FormWebView;
import core.sdk.consent.internal.impl.form.FormWebViewClient;
import core.sdk.consent.internal.impl.form.InfoUpdater;
import core.sdk.consent.internal.impl.form.LoadCallbacks;
import core.sdk.consent.internal.impl.form.LoadTimeout;
import core.sdk.consent.internal.impl.form.MainThread;
import core.sdk.consent.internal.impl.form.SdkError;
import core.sdk.consent.internal.impl.form.UpdateTask;

import java.lang.ref.WeakReference;

/**
 * Loads the consent form into a WebView and requests consent information updates.
 */
public class WebFormLoader {

    /**
     * The delay before the LoadTimeout posted in loadForm runs.
     */
    private static final int WAIT_TIME_MILLIS = 10000;         // 10 secs

    public interface Listener {
        void onFailure(int error);
    }

    public String tag = WebFormLoader.class.getSimpleName();
    /**
     * Held weakly so this loader does not keep a finished Activity alive; each method checks for
     * null before using it.
     */
    public WeakReference<Activity> activityRef;
    public Listener listener;
    public ConsentInfo manager;
    public ConsentRequest formHolder;
    public ConsentPrompt config;

    public WebFormLoader(Activity activity, Listener listener) {
        activityRef = new WeakReference<>(activity);
        this.listener = listener;
        ConsentRequest.Builder builder = new ConsentRequest.Builder();
        // A request built from an empty builder, reused by every display call.
        this.formHolder = new ConsentRequest(builder, null);
        this.manager = ConsentComponent.get(activityRef.get()).consentInfo();
    }

    /**
     * Static and taking the loader, so the success listener in display can pass its enclosing
     * instance.
     */
    public static void loadForm(final WebFormLoader loader) {

        if (loader.activityRef.get() == null) return;

        Context context = loader.activityRef.get();
        ConsentStatusHandler statusHandler = new ConsentStatusHandler(loader);
        LogErrorListener errorListener = new LogErrorListener(loader);

        FormLoader formLoader = ConsentComponent.get(context).formLoader();
        Handler handler = MainThread.handler;
        // Off the main thread this throws instead of returning. It runs after the listeners are
        // built but before any form state is touched.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }
        FormContent content = formLoader.pendingContent.get();
        // With no pending content, the failure goes through errorListener, so the listener
        // receives -13 rather than this SdkError's code 3.
        if (content == null) {
            errorListener.onFailure(new SdkError(3, "No available form can be built.").toConsentError());
        } else {
            FormPresenter presenter = formLoader.presenterFactory.get().withContent(content).build().presenterProvider.get();
            FormWebView webView = presenter.webViewProvider.get();
            presenter.webView = webView;
            // Colour 0 is fully transparent, so the Activity shows behind the form.
            webView.setBackgroundColor(0);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.setWebViewClient(new FormWebViewClient(webView, null));
            // The callbacks are installed before the HTML loads, so load events can reach the
            // status and error handlers.
            presenter.pendingCallbacks.set(new LoadCallbacks(statusHandler, errorListener, null));
            WebView formView = presenter.webView;
            FormContent formContent = presenter.content;
            // Relative links in the form HTML resolve against the content's base URL.
            formView.loadDataWithBaseURL(formContent.baseUrl, formContent.html, "text/html", "UTF-8", null);
            // The timeout is posted on every load, whatever the outcome, and receives the
            // presenter.
            MainThread.handler.postDelayed(new LoadTimeout(presenter), WAIT_TIME_MILLIS);
        }
    }

    /**
     * Requests an update of the consent information.
     *
     * @param loadButtonVisible resets the consent information first when true
     */
    public void display(boolean loadButtonVisible) {

        if (activityRef.get() == null) return;

        // With true the info is reset before the update. The cast throws ClassCastException if
        // manager is not a ConsentForm2.
        if (loadButtonVisible) ((ConsentForm2) manager).reset();

        Activity activity = activityRef.get();

        ConsentInfo.UpdateSuccessListener successListener = new ConsentInfo.UpdateSuccessListener() {
            @Override
            public void onConsentInfoUpdateSuccess() {
                loadForm(WebFormLoader.this);
            }
        };

        ConsentInfo.UpdateFailureListener failureListener = new ConsentInfo.UpdateFailureListener() {
            @Override
            public void onConsentInfoUpdateFailure(ConsentError error) {
                // Update failures pass the SDK's own error code on, unlike load failures, which
                // always report -13.
                listener.onFailure(error.getErrorCode());
            }
        };

        InfoUpdater updater = ((ConsentForm2) manager).updater;
        // The update runs on the updater's executor, so display returns before it finishes.
        updater.executor.execute(new UpdateTask(updater, activity, formHolder, successListener, failureListener));
    }
}
