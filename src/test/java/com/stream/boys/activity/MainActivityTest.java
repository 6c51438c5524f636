/*
 * Drives MainActivity under Robolectric through its navigation drawer, back-key handling and
 * toolbar options menu. Every test starts from launch(), which tolerates onCreate stopping partway
 * and then drains the main looper. Tests read state back through the activity's fields
 * navigationView, menuItems and fragmentShown and through the fragment manager. The helpers top()
 * and select() give the fragment held in container eq and fire a drawer item as a tap would. Both
 * helpers drain the looper so that fragment transactions have committed before any assertion runs.
 */
package com.stream.boys.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.view.Menu;
import android.view.SubMenu;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.splash.tasks.MenuIconTarget;
import app.wallpaper.fragment.FavoriteFragment;
import app.wallpaper.fragment.WallpaperFragment;
import app.wallpaper.fragment.WallpaperListFragment;
import app.wallpaper.model.CategoryInfo;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * When create throws inside setup(), the start and resume steps that setup() chains after it
     * never run. The activity returned then holds only what onCreate built before stopping.
     */
    private MainActivity launch() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        try {
            controller.setup();
        } catch (NullPointerException stop) {
            // onCreate goes on past the drawer and menu set-up into new AdManager(...), whose
            // stored unit list is hidden; what was built before stays to be checked.
        }
        // Fragment transactions committed in onCreate run later on the main looper; draining it
        // lets the home list attach before a test looks for it.
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    private static Object top(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.eq);
    }

    /**
     * performIdentifierAction hands the item to the activity's navigation listener just as a tap
     * would; flag 0 asks for no extra behaviour.
     */
    private static void select(MainActivity activity, int id) {
        activity.navigationView.getMenu().performIdentifierAction(id, 0);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void launchBuildsDrawerMenuAndHomeList() {
        MainActivity activity = launch();
        assertNotNull(activity.getSupportActionBar());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertFalse(((DrawerLayout) activity.findViewById(R.id.du)).isDrawerOpen(GravityCompat.START));
        Menu menu = activity.navigationView.getMenu();
        // nothing stored: the stored-list item is hidden and no category submenu is added
        assertFalse(menu.findItem(R.id.h_).isVisible());
        assertTrue(menu.findItem(R.id.hh).isVisible());
        // With nothing stored the drawer holds exactly three top-level items; a category submenu
        // would count as a fourth.
        assertEquals(3, menu.size());
        assertTrue(activity.menuItems.isEmpty());
        // the home list is added without a back stack entry
        assertTrue(top(activity) instanceof WallpaperListFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    @Test
    public void navigationItemsKeepOneEntryPerScreenAndCloseTheDrawer() {
        MainActivity activity = launch();
        FragmentManager fm = activity.getSupportFragmentManager();
        DrawerLayout drawer = activity.findViewById(R.id.du);
        Menu menu = activity.navigationView.getMenu();

        // Passing false skips the opening animation, so the drawer is fully open at once and the
        // close caused by the selection can be checked straight away.
        drawer.openDrawer(GravityCompat.START, false);
        select(activity, R.id.h_);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertTrue(top(activity) instanceof FavoriteFragment);
        // Favourites are pushed with a back-stack entry, unlike the home list added at launch, so
        // the count goes from 0 to 1.
        assertEquals(1, fm.getBackStackEntryCount());
        // Index 1 is the second drawer item; the check mark follows the selected screen and moves
        // to index 2 after the next selection.
        assertTrue(menu.getItem(1).isChecked());

        select(activity, R.id.hi);
        assertTrue(top(activity) instanceof WallpaperFragment);
        assertEquals(2, fm.getBackStackEntryCount());
        assertTrue(menu.getItem(2).isChecked());
        // an already stacked screen is popped back to, not stacked twice
        select(activity, R.id.h_);
        assertTrue(top(activity) instanceof FavoriteFragment);
        // Selecting favourites again pops the wallpaper entry, so the count drops from 2 to 1
        // instead of rising to 3.
        assertEquals(1, fm.getBackStackEntryCount());
        select(activity, R.id.hh);
        // The home item clears the whole stack, from 1 to 0, leaving the list added at launch on
        // top.
        assertEquals(0, fm.getBackStackEntryCount());
        assertTrue(top(activity) instanceof WallpaperListFragment);

        // category items: the icon target adds id 28 + index once; selecting it opens the list
        activity.menuItems = new ArrayList<>();
        activity.menuItems.add(new CategoryInfo("1", "Sky", "sky.png"));
        // The submenu is added by hand because the category list seen by launch was empty;
        // menuItems is filled first so that category index 0 exists.
        SubMenu categories = menu.addSubMenu(0, 27, 0, "c");
        MenuIconTarget target = new MenuIconTarget(activity, categories, 0, "Sky");
        Bitmap icon = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        target.onResourceReady(icon, null);
        target.onResourceReady(icon, null);
        assertEquals(1, categories.size());
        assertEquals("Sky", categories.findItem(28).getTitle().toString());
        assertTrue(categories.findItem(28).getActionView() instanceof ImageView);
        // Selecting the category item opens a WallpaperListFragment and sets fragmentShown.
        select(activity, 28);
        assertTrue(activity.fragmentShown);
        assertEquals(1, fm.getBackStackEntryCount());
        // Unlike the home list at launch, the category list gets a back-stack entry, named by the
        // fragment's class name.
        assertEquals(WallpaperListFragment.class.getName(), fm.getBackStackEntryAt(0).getName());
        select(activity, R.id.h_);
        assertEquals(2, fm.getBackStackEntryCount());
        select(activity, 28);
        // Selecting the same category again pops back to its entry, from 2 to 1, rather than
        // stacking another list.
        assertEquals(1, fm.getBackStackEntryCount());
        assertTrue(top(activity) instanceof WallpaperListFragment);
    }

    @Test
    public void backClosesDrawerThenPopsThenExitsOnSecondPress() {
        MainActivity activity = launch();
        DrawerLayout drawer = activity.findViewById(R.id.du);
        drawer.openDrawer(GravityCompat.START, false);
        // With the drawer open, back only closes it; the fragment stack and the activity are left
        // as they were.
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        select(activity, R.id.h_);
        activity.onBackPressed();
        // Draining the looper lets any pending fragment pop finish before the count is read.
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertFalse(activity.isFinishing());

        int toasts = ShadowToast.shownToastCount();
        // With an empty back stack the first press shows one toast and arms the exit, but does not
        // finish.
        activity.onBackPressed();
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertFalse(activity.isFinishing());
        // the armed exit lapses after 2000 ms
        ShadowLooper.idleMainLooper(2000, TimeUnit.MILLISECONDS);
        // After the lapse this press counts as a first press again, so the activity stays open;
        // the next press, made within the 2000 ms window, finishes it.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void optionsMenuOutsideTheRegionRateAndConsentItems() {
        MainActivity activity = launch();
        Menu menu = ((Toolbar) activity.findViewById(R.id.l8)).getMenu();
        // onCreateOptionsMenu is called by hand on the toolbar's menu so that its choice of which
        // items to show can be checked.
        assertTrue(activity.onCreateOptionsMenu(menu));
        assertFalse(menu.findItem(R.id.ay).isVisible());
        assertFalse(menu.findItem(R.id.ax).isVisible());
        assertTrue(menu.findItem(R.id.b8).isVisible());
        assertTrue(menu.findItem(R.id.cx).isVisible());
        assertTrue(menu.findItem(R.id.cw).isVisible());

        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.b8)));
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // The rate intent's data ends with this app's package name.
        assertTrue(rate.getDataString().endsWith(activity.getPackageName()));

        // consent status is unknown: neither choice opens a form or gets checked
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.cx)));
        assertTrue(activity.onOptionsItemSelected(menu.findItem(R.id.cw)));
        ShadowLooper.idleMainLooper();
        assertFalse(menu.findItem(R.id.cx).isChecked());
        assertFalse(menu.findItem(R.id.cw).isChecked());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // privacy settings block touches while the form loads; the failure lifts the block
        int toasts = ShadowToast.shownToastCount();
        activity.onOptionsItemSelected(menu.findItem(R.id.ax));
        // The touch block is set at once, while the form load waits on the main looper. Idling
        // runs the load, whose error callback clears the flag and shows one toast.
        assertTrue((activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) != 0);
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
    }
}
