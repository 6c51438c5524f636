/*
 * Builds a SplashActivity without running its lifecycle and gives a PolicyScreen a recording
 * callback and a shown dialog. It then clicks the listener for row 0 and for row 1. Each click is
 * checked for its effect on the dialog, the callback, the stored preference and the activity.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.stream.boys.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.privacy.policy.dialog.PolicyScreen;

@RunWith(RobolectricTestRunner.class)
public class PolicyClickListenerTest {

    /** Row 0 accepts (dialog closed, callback told, choice stored); row 1 declines and closes the splash. */
    @Test
    public void acceptAndDeclineRows() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
        PolicyScreen screen = new PolicyScreen(splash, "terms", "privacy");
        final List<Boolean> accepted = new ArrayList<>();
        // The anonymous subclass records each onAccepted value in a list in place of the normal
        // handling.
        screen.callback = new ActivityCallback(splash) {
            @Override
            public void onAccepted(boolean value) {
                accepted.add(value);
            }
        };
        // The dialog is assigned and shown directly so that the listener has a showing dialog to
        // dismiss.
        screen.dialog = new Dialog(splash);
        screen.dialog.show();
        View row = new View(splash);

        new PolicyClickListener(0, screen).onClick(row);
        assertFalse(screen.dialog.isShowing());
        assertEquals(Collections.singletonList(true), accepted);
        assertTrue(screen.prefs.getBoolean("netKhirrPoliciesAccepted", false));
        assertFalse(splash.isFinishing());

        // Shown again so the decline row can be seen dismissing it too.
        screen.dialog.show();
        new PolicyClickListener(1, screen).onClick(row);
        assertFalse(screen.dialog.isShowing());
        // Declining does not call the callback, so the list still holds only the earlier true.
        assertEquals(1, accepted.size());
        // The default is true here, so this read gives false only if the key holds false.
        // Declining must therefore overwrite the true stored by the accept.
        assertFalse(screen.prefs.getBoolean("netKhirrPoliciesAccepted", true));
        assertTrue(splash.isFinishing());
    }
}
