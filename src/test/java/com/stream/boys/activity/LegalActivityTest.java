/*
 * Launches LegalActivity through its full setup() lifecycle with an intent that has no extras. It
 * then checks the portrait lock, which of two views is visible, the up arrow in the action bar,
 * and that the home item finishes the activity.
 */
package com.stream.boys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class LegalActivityTest {

    @Test
    public void withoutUrlShowsStaticPageAndHomeGoesBack() {
        LegalActivity activity = Robolectric.buildActivity(LegalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LegalActivity.class)).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fr).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lu).getVisibility());
        // DISPLAY_HOME_AS_UP is one bit among the display options, so it is masked out rather than
        // compared with the whole value.
        assertTrue((activity.getSupportActionBar().getDisplayOptions()
                & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // android.R.id.home is the id the up arrow reports; handling it must call finish, which
        // isFinishing then shows.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
