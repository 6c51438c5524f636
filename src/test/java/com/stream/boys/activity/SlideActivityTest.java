/*
 * Exercises SlideActivity's back handling, permission paths, title updates and file sharing. Each
 * test starts from the state setUp prepares: two items with the second one selected, a TextView
 * for the title, and a PNG written under the Pictures folder of the external cache directory. The
 * helper shownDialog() checks that the latest dialog is up after the looper drains. The helper
 * assertShared() checks that a chooser wraps a content URI to two.png with read permission
 * granted.
 */
package com.stream.boys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.stream.boys.AppController;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.splash.tasks.FileActionTask;
import app.splash.tasks.PermissionRequestListener;
import app.splash.tasks.ToolbarClickListener;
import app.wallpaper.model.WallpaperItem;

/**
 * onCreate stops at a hidden value (no stored item list), so the activity is only attached and
 * given the items and title view that onCreate would set; the actions run through the app's own
 * listeners and tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideActivityTest {
    private SlideActivity activity;
    /**
     * The PNG that setUp writes; the chooser tests hand it to the share intent and check that it
     * still exists afterwards.
     */
    private File file;

    @Before
    public void setUp() throws Exception {
        activity = Robolectric.buildActivity(SlideActivity.class).get();
        activity.wallpaperItems.add(new WallpaperItem("First", "a/one.jpg", null, null, 1));
        activity.wallpaperItems.add(new WallpaperItem("Second", "b/two.png", null, null, 2));
        // Index 1 selects the second item, whose id b/two.png ends in two.png, the same name as
        // the file written below.
        activity.selectedIndex = 1;
        activity.titleView = new TextView(activity);
        // a downloaded file where startDownload puts it
        File dir = new File(activity.getExternalCacheDir(), Environment.DIRECTORY_PICTURES);
        // mkdirs creates the Pictures folder and any missing parent, since it may not exist yet in
        // a fresh sandbox.
        dir.mkdirs();
        file = new File(dir, "two.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Compressing a real 8x8 bitmap gives the file content as a PNG rather than leaving it
            // empty.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private AlertDialog shownDialog() {
        // Dialogs shown from posted work only appear once the main looper runs, so it is drained
        // before the latest dialog is taken.
        ShadowLooper.idleMainLooper();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    private void assertShared(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual send intent in EXTRA_INTENT. That intent's data must be a
        // content URI rather than a file path, with read permission granted to whichever app
        // receives it.
        Intent target = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = target.getData();
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith("/" + Environment.DIRECTORY_PICTURES + "/two.png"));
        assertTrue((target.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void backIsIgnoredWhileTheLoadingLayerIsUp() {
        // isBusy is a static flag shared by every test, so the finally block resets it even when
        // the assertion fails.
        AppController.isBusy = true;
        try {
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
        } finally {
            AppController.isBusy = false;
        }
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void permissionPathsCarryTheActionCode() {
        // zoom button listener: no permission yet → the request carries action 1
        new ToolbarClickListener(activity).onClick(activity.titleView);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);

        // the rationale's button closes it and asks again under its own action
        AlertDialog rationale = new AlertDialog.Builder(activity, R.style.f3).create();
        rationale.show();
        new PermissionRequestListener(activity, 3).onClick(rationale, DialogInterface.BUTTON_POSITIVE);
        assertFalse(rationale.isShowing());
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);

        // a cancelled request (empty result) is a denial → settings dialog that only its buttons close
        activity.onRequestPermissionsResult(2, new String[0], new int[0]);
        AlertDialog settings = shownDialog();
        assertFalse(shadowOf(settings).isCancelable());
        settings.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The scheme-specific part of the settings intent's data must be exactly this package
        // name.
        assertEquals(activity.getPackageName(), started.getData().getSchemeSpecificPart());
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertFalse(settings.isShowing());
    }

    @Test
    public void titleFollowsTheSelectedItem() {
        // The title shown is the first constructor value of the item at selectedIndex, the field
        // the model stores as thumbUrl.
        activity.updateExtension();
        assertEquals("Second", activity.titleView.getText().toString());
        activity.selectedIndex = 0;
        activity.updateExtension();
        assertEquals("First", activity.titleView.getText().toString());
    }

    @Test
    public void twoActionDialogAndShareHandTheFileToAChooser() {
        // 1: the two-action dialog; its positive button opens a chooser for the file and closes it
        new FileActionTask(new RetryCallback(activity, 1), file).run();
        AlertDialog dialog = shownDialog();
        // The neutral button is there, and nothing is started until a button is pressed.
        assertNotNull(dialog.getButton(DialogInterface.BUTTON_NEUTRAL));
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertShared(shadowOf(activity).getNextStartedActivity());
        assertFalse(dialog.isShowing());

        // 3: share straight away, keeping the file
        new FileActionTask(new RetryCallback(activity, 3), file).run();
        assertShared(shadowOf(activity).getNextStartedActivity());
        // Sharing under action 3 must leave the downloaded file in place.
        assertTrue(file.exists());
    }
}
