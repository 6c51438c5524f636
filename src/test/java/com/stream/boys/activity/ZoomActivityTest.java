/*
 * Launches ZoomActivity with an intent carrying no image link and lets its image load fail on the
 * main looper. It then checks the portrait lock, the translucent status flag, and how the
 * placeholder is drawn in the photo view.
 */
package com.stream.boys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.WindowManager;
import android.widget.ImageView;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ZoomActivityTest {

    @Test
    public void failedLoadShowsPlaceholderOnWhiteFullScreen() {
        ZoomActivity activity = Robolectric.buildActivity(ZoomActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ZoomActivity.class)).setup().get();
        // The failed load reports through the main looper, so the looper is drained before the
        // view's background, scale type and drawable are read.
        ShadowLooper.idleMainLooper();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS) != 0);
        // no link: the load fails, the placeholder is shown fitted on white
        assertEquals(Color.WHITE, ((ColorDrawable) activity.photoView.getBackground()).getColor());
        assertEquals(ImageView.ScaleType.FIT_CENTER, activity.photoView.getScaleType());
        // getCreatedFromResId gives the resource the drawable was made from; it must be drawable
        // j.
        assertEquals(R.drawable.j, shadowOf(activity.photoView.getDrawable()).getCreatedFromResId());
    }
}
