/*
 * Drives WebFormLoader with a listener that records codes into one list, then hands
 * ConsentStatusHandler a prompt that dismisses twice, so the list shows every code in arrival
 * order.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import core.sdk.consent.api.ConsentError;
import core.sdk.consent.api.ConsentPrompt;

@RunWith(RobolectricTestRunner.class)
public class WebFormLoaderTest {

    /** No form can be built: display reaches the listener with -13; a loaded form's dismissal gives 0 or the error's code. */
    @Test
    public void displayAndDismissReachTheListener() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> codes = new ArrayList<>();
        WebFormLoader loader = new WebFormLoader(activity, codes::add);
        loader.display(true);
        // Runs pending main-looper work so the -13 report has arrived before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(-13), codes);

        // A ConsentPrompt written as a lambda checks the activity it is shown on, then dismisses
        // once cleanly and once with error code 5.
        ConsentPrompt prompt = (shownOn, dismiss) -> {
            assertSame(activity, shownOn);
            dismiss.onDismissed(null);
            dismiss.onDismissed(new ConsentError(5, "closed"));
        };
        new ConsentStatusHandler(loader).onFormLoaded(prompt);
        assertSame(prompt, loader.config);
        // -13 comes from display, 0 from the null error and 5 from the ConsentError.
        assertEquals(Arrays.asList(-13, 0, 5), codes);
    }
}
