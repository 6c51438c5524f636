package com.stream.boys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.consent.FormConfig;
import app.splash.tasks.JsonListCallback;
import app.splash.tasks.SplashCallback;

/** The splash chain's steps that run before a hidden value (the instance is not created: onCreate stops). */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** checkUpdateAndProceed sets this global; other tests start from its default. */
    @After
    public void resetRetries() {
        FormConfig.retries = 0;
    }

    private static SplashActivity splash() {
        return Robolectric.buildActivity(SplashActivity.class).get();
    }

    /** A failed list fetch still goes on: MainActivity and the splash closes, or the blocking update dialog. */
    @Test
    public void listFetchFailureProceedsOrAsksForUpdate() {
        SplashActivity splash = splash();
        new JsonListCallback(splash).onError("offline");
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());

        SplashActivity update = splash();
        update.setUpdateRequired(true);
        new JsonListCallback(update).onError("offline");
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        assertNull(shadowOf(update).getNextStartedActivity());
        assertFalse(update.isFinishing());

        update.finish();
        SplashActivity.checkUpdateAndProceed(update);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    /** A failed settings fetch shows the blocking retry dialog, but not over a finishing splash. */
    @Test
    public void settingsFetchFailureShowsRetryDialog() {
        SplashActivity splash = splash();
        new SplashCallback(splash).onError("offline");
        ShadowLooper.idleMainLooper();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());

        splash.finish();
        splash.showErrorDialog();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }
}
