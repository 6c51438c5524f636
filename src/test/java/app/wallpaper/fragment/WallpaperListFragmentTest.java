/*
 * Two tests of WallpaperListFragment. One hosts it with a query argument and recreates the
 * activity to see the query survive. The other calls the static sort directly on a fragment that
 * was never attached, using a hand-made list and adapter.
 */
package app.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import app.text.codec.StringDecoder;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.model.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WallpaperListFragmentTest {

    public static class Host extends FragmentActivity
            implements WallpaperListFragment.OnWallpaperSelectedListener {
        @Override
        public void onWallpaperSelected(int position) {
        }
    }

    /**
     * A results page as MainActivity.onUrlSelected opens it: nothing stored gives an empty grid,
     * and the query outlives a recreation of the host.
     */
    @Test
    public void resultsPageWithNothingStoredKeepsItsQueryAcrossRecreation() {
        ActivityController<Host> controller = Robolectric.buildActivity(Host.class).setup();
        WallpaperListFragment fragment = new WallpaperListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decodeString(-7102329940942L), "sky");
        fragment.setArguments(bundle);
        controller.get().getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, "list").commitNow();
        assertEquals(0, fragment.adapter.getItemCount());

        // recreate() destroys the activity and builds a new one; the fragment is restored under
        // its tag "list" as a new instance.
        controller.recreate();
        WallpaperListFragment restored = (WallpaperListFragment)
                controller.get().getSupportFragmentManager().findFragmentByTag("list");
        // The new instance holds "sky" again, so the query was restored rather than kept in
        // memory.
        assertEquals("sky", restored.query);
        assertEquals(0, restored.recyclerView.getAdapter().getItemCount());
    }

    /** Sort entries m (ascending order) and n (descending) reorder the grid's own list in place. */
    @Test
    public void sortBothWaysRefreshesGrid() {
        List<WallpaperItem> list = new ArrayList<>();
        // The orders 2, 3, 1 match neither sorted direction, so each sort visibly changes the
        // order.
        for (int order : new int[] {2, 3, 1}) {
            list.add(new WallpaperItem("t" + order, "i" + order, "f", "p", order));
        }
        WallpaperListFragment fragment = new WallpaperListFragment();
        fragment.wallpapers = list;
        // The adapter receives the very list the fragment holds; the asserts read the resulting
        // order back through adapter.filtered.
        fragment.adapter = new WallpaperAdapter(RuntimeEnvironment.getApplication(), list);
        final int[] changes = {0};
        fragment.adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });

        // detached: no context, so the order is shown but not stored
        WallpaperListFragment.sort(fragment, true);
        // Ascending turns 2,3,1 into 1,2,3, with one change notification per sort.
        assertEquals("123", orders(fragment.adapter.filtered));
        assertEquals(1, changes[0]);
        WallpaperListFragment.sort(fragment, false);
        // Descending gives 3,2,1 and a second notification.
        assertEquals("321", orders(fragment.adapter.filtered));
        assertEquals(2, changes[0]);
        // The list object is only reordered, never replaced.
        assertSame(list, fragment.wallpapers);
    }

    /**
     * Joins the order fields, so orders 1, 2, 3 give "123" and a whole order compares as one
     * string.
     */
    private static String orders(List<WallpaperItem> items) {
        StringBuilder s = new StringBuilder();
        for (WallpaperItem item : items) {
            s.append(item.order);
        }
        return s.toString();
    }
}
