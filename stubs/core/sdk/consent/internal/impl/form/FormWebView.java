package core.sdk.consent.internal.impl.form;

import android.content.Context;
import android.webkit.WebView;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): the form's WebView. */
public class FormWebView extends WebView {

    public FormWebView(Context context) {
        super(context);
    }
}
