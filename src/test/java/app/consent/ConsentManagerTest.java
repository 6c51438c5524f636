/*
 * Collects what ConsentManager passes to its constructor callback in a list, so reports can be
 * counted across successive calls on one manager.
 */
package app.consent;

import static org.junit.Assert.assertEquals;

import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentManagerTest {

    /** The form that cannot load reports UNKNOWN; with the context gone nothing is reported. */
    @Test
    public void showConsentFormReportsThroughCallback() {
        List<ConsentStatus> reported = new ArrayList<>();
        ConsentManager manager = new ConsentManager(RuntimeEnvironment.getApplication(), reported::add);
        manager.showConsentForm();
        assertEquals(Arrays.asList(ConsentStatus.UNKNOWN), reported);

        // An empty WeakReference acts as a collected context; size 1 afterwards shows that both
        // calls returned without reporting.
        manager.contextRef = new WeakReference<>(null);
        manager.showConsentForm();
        manager.requestConsentUpdate(true);
        assertEquals(1, reported.size());
    }
}
