package core.sdk.consent.internal.impl.form;

import core.sdk.consent.api.ConsentInfo;

/** Stand-in for the consent-form SDK (core.sdk.consent.internal.impl.form as WebFormLoader names it): the consent information;
 * it holds no form, so show() does nothing. */
public class ConsentForm2 implements ConsentInfo {

    public final InfoUpdater updater = new InfoUpdater();

    public void reset() {
    }

    public void show() {
    }
}
