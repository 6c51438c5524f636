package core.sdk.consent.internal.impl.form;

import android.webkit.WebViewClient;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): the form's WebViewClient. */
public class FormWebViewClient extends WebViewClient {

    public FormWebViewClient(FormWebView webView, Object unused) {
    }
}
