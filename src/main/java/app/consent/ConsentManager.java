package app.consent;

import android.content.Context;
import android.util.Log;

import app.text.codec.StringDecoder;
import app.ui.material.ViewUtils;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reports UNKNOWN, NON_PERSONALIZED or PERSONALIZED through the callback, showing a form only when
 * asked.
 */
public class ConsentManager {

    // Constants ---------------------------------------------------------------------------------------------

    public final String tag =
            ConsentManager.class.getSimpleName();

    // Fields ------------------------------------------------------------------------------------------------

    // Context used to get some android elements
    public WeakReference<Context> contextRef;

    public ConsentForm consentForm;
    public ConsentInformation consentInformation;

    /**
     * Called on every path that completes, including failures, which report UNKNOWN.
     */
    public final ConsentCallback callback;

    public interface ConsentCallback {
        void onConsentStatus(ConsentStatus status);
    }

    // Constructor -------------------------------------------------------------------------------------------

    public ConsentManager(Context context,
                          ConsentCallback callback) {

        // Hold the context weakly
        this.contextRef = new WeakReference<>(context);

        // Save callback
        this.callback = callback;

        // Set consent information
        this.consentInformation = ConsentInformation.getInstance(contextRef.get());
    }

    // Methods -----------------------------------------------------------------------------------------------

    public void requestConsentUpdate(boolean globalConsent) {

        // Nothing to do without a context
        if (contextRef.get() == null) {
            // Returns without calling the callback, so a caller waiting for a status gets none.
            return;
        }

        // Value the publisher id is taken from
        String storedIds = ViewUtils.getStringPreference(contextRef.get(), StringDecoder.decodeString(-40225117727694L));

        // Set default consent form publisher id
        String publisherId = StringDecoder.decodeString(-40289542237134L);

        // Create matcher for selecting last pub id from string
        Matcher matcher = Pattern.compile(StringDecoder.decodeString(-40293837204430L))
                .matcher(storedIds);
        // Get last publisher id from what we receive
        while (matcher.find()) {
            // Each match overwrites the previous one, so the last match wins; with no match the
            // default id is kept.
            publisherId = matcher.group(1);
        }

        // Publisher ids to query
        String[] publisherIds = {
                publisherId,
        };

        // Update values from Google Admob consent check server
        ConsentInfoUpdateListener updateListener = new ConsentInfoUpdateListener() {

            @Override
            public void onFailedToUpdateConsentInfo(String message) {
                // Message
                Log.d(tag, message);
                // Notify on consent status
                callback.onConsentStatus(ConsentStatus.UNKNOWN);
            }

            @Override
            public void onConsentInfoUpdated(ConsentStatus responseStatus) {

                // Does user in region
                if (ConsentInformation.getInstance(contextRef.get()).isRequestLocationInEeaOrUnknown()) {
                    // There is no default branch, so a status not listed here produces no
                    // callback.
                    switch (responseStatus) {
                        // user is in area but didn't choose yet, we need to ask him
                        case UNKNOWN:
                            Log.d(tag, StringDecoder.decodeString(-39761261259726L));
                            // Should we show consent form or not
                            if (globalConsent) {
                                // The form reports the final status itself when it closes, so no
                                // callback is made here.
                                showConsentForm();
                            } else {
                                // Without globalConsent, users who have not answered are treated
                                // as non-personalized instead of being asked.
                                callback.onConsentStatus(ConsentStatus.NON_PERSONALIZED);
                            }
                            break;
                        // user denied partially or totally permissions for personalized ads
                        case NON_PERSONALIZED:
                            Log.d(tag, StringDecoder.decodeString(-39885815311310L));
                            // Notify on consent status
                            callback.onConsentStatus(responseStatus);
                            break;
                        // user accepted everything for personalized ads
                        case PERSONALIZED:
                            Log.d(tag, StringDecoder.decodeString(-39829980736462L));
                            // Notify on consent status
                            callback.onConsentStatus(responseStatus);
                            break;
                    }
                } else {
                    // Outside the region, consent is reported as non-personalized without showing
                    // a form.
                    Log.d(tag, StringDecoder.decodeString(-39958829755342L));
                    // Notify on consent status
                    callback.onConsentStatus(ConsentStatus.NON_PERSONALIZED);
                }
            }
        };
        // Query the consent server for the publisher ids
        consentInformation.requestConsentInfoUpdate(publisherIds, updateListener);
    }

    /**
     * Returns without a callback when the context is gone.
     */
    public void showConsentForm() {
        if (contextRef.get() == null) {
            return;
        }

        // Obtain privacy policy url
        URL privacyUrl = null;
        try {
            // A malformed URL is only logged, and the form is then built with a null URL.
            privacyUrl = new URL(FormConfig.policyUrl);
        } catch (MalformedURLException e) {
            Log.d(tag, StringDecoder.decodeString(-40353966746574L), e);
        }

        // Create consent form builder
        ConsentForm.Builder builder = new ConsentForm.Builder(contextRef.get(), privacyUrl);
        // Set callback
        builder.withListener(new ConsentFormListener() {

            @Override
            public void onConsentFormLoaded() {
                consentForm.show();
            }

            // Anything but PERSONALIZED, including UNKNOWN, is passed on as NON_PERSONALIZED;
            // userPrefsAdFree is ignored.
            @Override
            public void onConsentFormClosed(ConsentStatus consentStatus, Boolean userPrefsAdFree) {
                // Only personalized consent is passed on as is
                if (consentStatus.equals(ConsentStatus.PERSONALIZED)) {
                    // Notify on consent status
                    callback.onConsentStatus(consentStatus);
                } else {
                    // Notify on consent status
                    callback.onConsentStatus(ConsentStatus.NON_PERSONALIZED);
                }
            }

            @Override
            public void onConsentFormError(String errorDescription) {
                // Form errors report UNKNOWN, the same as a failed info update.
                Log.d(tag, StringDecoder.decodeString(-40100563676110L) + errorDescription);
                // Notify on consent status
                callback.onConsentStatus(ConsentStatus.UNKNOWN);
            }

            @Override
            public void onConsentFormOpened() {

            }
        });
        builder.withPersonalizedAdsOption();
        builder.withNonPersonalizedAdsOption();

        // Each call replaces the stored form, dropping any earlier one.
        this.consentForm = builder.build();
        this.consentForm.load();
    }
}
