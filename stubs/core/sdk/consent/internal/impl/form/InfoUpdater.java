package core.sdk.consent.internal.impl.form;

import java.util.concurrent.Executor;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): runs info updates;
 * with no network to wait on, they run on the main thread. */
public class InfoUpdater {

    public final Executor executor = MainThread.handler::post;
}
