package core.sdk.consent.internal.impl.form;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): shows a form's page. */
public class FormPresenter {

    public final FormContent content;
    public FormWebView webView;
    public final AtomicReference<LoadCallbacks> pendingCallbacks = new AtomicReference<>();
    public final Supplier<FormWebView> webViewProvider;

    public FormPresenter(Context context, FormContent content) {
        this.content = content;
        this.webViewProvider = () -> new FormWebView(context);
    }

    public static class Builder {
        private FormContent content;
        public final Supplier<FormPresenter> presenterProvider;

        public Builder(Context context) {
            presenterProvider = () -> new FormPresenter(context, content);
        }

        public Builder withContent(FormContent content) {
            this.content = content;
            return this;
        }

        public Builder build() {
            return this;
        }
    }
}
