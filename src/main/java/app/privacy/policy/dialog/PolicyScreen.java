/*
 * Holds the texts, colours, policy lines and dialog of the consent screen. Callers fill the public
 * fields and assign dialog. addPolicy appends lines to policyList. recordChoice dismisses that
 * dialog only when one has been set.
 */
package app.privacy.policy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import java.util.ArrayList;

/**
 * Texts, colours and state of the policy consent dialog; SplashActivity builds the dialog from them.
 */
public class PolicyScreen {

    public interface Callback {
        void onAccepted(boolean accepted);
    }

    public final Activity context;
    /**
     * These are activity-private preferences from getPreferences, so stored values are scoped to
     * this activity's class and not shared app-wide.
     */
    public final SharedPreferences prefs;
    public final String termsUrl;
    public final String privacyUrl;
    public final ArrayList<String> policyList = new ArrayList<>();
    public final ArrayList<String> adapterItems = new ArrayList<>();
    public PolicyAdapter adapter;
    public Dialog dialog;
    public Callback callback;
    public String title;
    public String subtitle;
    public String acceptText;
    public String cancelText = "";
    public int titleColor = Color.BLACK;
    public int subtitleColor = Color.BLACK;
    public int linkColor = Color.BLUE;
    public int acceptTextColor = Color.BLACK;
    public int cancelTextColor = Color.BLACK;
    public int acceptButtonColor = Color.WHITE;
    /**
     * This field has no initializer, so it is 0, a fully transparent colour, until a caller sets
     * it.
     */
    public int rippleColor;

    public PolicyScreen(Activity context, String termsUrl, String privacyUrl) {
        this.context = context;
        this.termsUrl = termsUrl;
        this.privacyUrl = privacyUrl;
        this.prefs = context.getPreferences(Context.MODE_PRIVATE);
        this.acceptText = context.getString(R.string.ch);
    }

    public void addPolicy(String policy) {
        policyList.add(policy);
    }

    /**
     * Closes the dialog; PolicyClickListener then stores the choice.
     */
    public static void recordChoice(PolicyScreen screen) {
        // dialog is null until a caller assigns one; the check makes an early call do nothing
        // instead of throwing a NullPointerException.
        if (screen.dialog != null) {
            screen.dialog.dismiss();
        }
    }
}
