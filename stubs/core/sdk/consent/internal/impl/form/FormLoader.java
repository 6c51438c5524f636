package core.sdk.consent.internal.impl.form;

import android.content.Context;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Supplier;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): with no network no form
 * content ever arrives, so pendingContent stays empty and every load answers a failure. */
public class FormLoader {

    public final AtomicReference<FormContent> pendingContent = new AtomicReference<>();
    public final Supplier<FormPresenter.Builder> presenterFactory;

    public FormLoader(Context context) {
        presenterFactory = () -> new FormPresenter.Builder(context);
    }
}
