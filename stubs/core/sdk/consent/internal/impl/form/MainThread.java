package core.sdk.consent.internal.impl.form;

import android.os.Handler;
import android.os.Looper;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): the main-thread handler. */
public class MainThread {

    public static final Handler handler = new Handler(Looper.getMainLooper());
}
