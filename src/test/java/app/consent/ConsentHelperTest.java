/*
 * Robolectric tests of ConsentHelper on the application context. The device id must stay the same
 * across calls and instances, and a JSON settings reply must reach ViewUtils preferences with its
 * value types kept.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.material.ViewUtils;

@RunWith(RobolectricTestRunner.class)
public class ConsentHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** The id names the preference file and salts every key, so it must not change. */
    @Test
    public void deviceIdIsStableAcrossCallsAndInstances() {
        String id = new ConsentHelper(context).getOrCreateDeviceId();
        assertNotNull(id);
        assertEquals(id, new ConsentHelper(context).getOrCreateDeviceId());
        ConsentHelper helper = new ConsentHelper(context);
        // Two calls on one instance must also agree, so once an id is stored no call generates a
        // fresh UUID.
        assertEquals(id, helper.getOrCreateDeviceId());
        assertEquals(id, helper.getOrCreateDeviceId());
    }

    /** The settings reply lands in ViewUtils' preferences by type, where the readers find it. */
    @Test
    public void applyServerConfigStoresEntriesByType() {
        ConsentHelper helper = new ConsentHelper(context);
        // JSONObject yields a Boolean for true and an Integer for 7, so they become a boolean and
        // an int preference.
        assertTrue(helper.applyServerConfig("{\"ads_on\":true,\"count\":7}"));
        assertTrue(ViewUtils.getBooleanPreference(context, "ads_on"));
        assertEquals(7, ViewUtils.getIntPreference(context, "count"));
        assertTrue(ViewUtils.containsPreference(context, "count"));
        assertFalse(ViewUtils.containsPreference(context, "absent"));
        // An absent int key reads as 0, the same as a stored 0, so containsPreference is what
        // tells the two apart.
        assertEquals(0, ViewUtils.getIntPreference(context, "absent"));

        // Unparsable input is reported as false rather than thrown.
        assertFalse(helper.applyServerConfig("not json"));
    }
}
