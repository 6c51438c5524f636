/*
 * Hosts WallpaperFragment in a test activity the way the app does and checks its wiring. The host
 * becomes its listener, and the RecyclerView gets the adapter, a grid of FormConfig.columnCount
 * spans and a GridSpacing decoration. Cell height follows from the measured width.
 */
package app.wallpaper.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.FormConfig;
import app.consent.GridSpacing;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WallpaperFragmentTest {

    /**
     * Implementing CategoryListener is what lets attach succeed, as otherHostRefused shows by
     * contrast; nothing is selected, so the body is empty.
     */
    public static class Host extends FragmentActivity implements WallpaperFragment.CategoryListener {
        @Override
        public void onCategorySelected(int i) {
        }
    }

    /** Added as the app adds it: nothing stored gives an empty grid wired to the host. */
    @Test
    public void hostedShowsEmptyGrid() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        WallpaperFragment fragment = new WallpaperFragment();
        host.getSupportFragmentManager().beginTransaction()
                .replace(android.R.id.content, fragment, "WallpaperFragment").commitNow();
        // Runs pending main-thread work, so the fragment is fully set up before the checks.
        ShadowLooper.idleMainLooper();

        assertSame(host, fragment.listener);
        RecyclerView rv = fragment.recyclerView;
        assertSame(fragment.adapter, rv.getAdapter());
        assertEquals(0, rv.getChildCount());
        assertEquals(FormConfig.columnCount, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertTrue(rv.getItemDecorationAt(0) instanceof GridSpacing);
        assertSame(fragment, ((WallpaperClickListener) fragment.adapter.listener).fragment);

        // Column width comes from the RecyclerView's real measure in the hosted layout; w > 0
        // proves it was measured.
        int w = rv.getMeasuredWidth() / FormConfig.columnCount;
        assertTrue(w > 0);
        RecyclerView.ViewHolder cell = fragment.adapter.onCreateViewHolder(rv, 0);
        assertEquals(w * 3 / 2, cell.itemView.getMinimumHeight());
        // The adapter also keeps that height, one and a half column widths, as itemHeight.
        assertEquals(w * 3 / 2, fragment.adapter.itemHeight);
    }

    /** A host that does not implement CategoryListener is refused at attach. */
    @Test
    public void otherHostRefused() {
        FragmentActivity other = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        assertThrows(ClassCastException.class, () -> other.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new WallpaperFragment()).commitNow());
    }
}
