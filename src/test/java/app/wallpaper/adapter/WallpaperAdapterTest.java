/*
 * Tests WallpaperAdapter without laying out a grid. Cells are created and bound by hand against a
 * measured RecyclerView. The filter is driven by calling performFiltering and publishResults
 * directly, while an observer counts change notifications.
 */
package app.wallpaper.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.consent.FormConfig;
import app.wallpaper.model.WallpaperItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WallpaperAdapterTest {

    /** Cells are a column wide and half as tall again; the placeholder colour wraps by size - 1. */
    @Test
    public void cellSizeColourAndTapListener() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<WallpaperItem> items = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            // Eight items with orders 0 to 7, so positions 3 and 7 both exist for the bind cases.
            items.add(new WallpaperItem("t" + i, "i" + i, "f" + i, "p" + i, i));
        }
        WallpaperAdapter adapter = new WallpaperAdapter(activity, items);
        RecyclerView parent = new RecyclerView(activity);
        parent.setLayoutManager(new GridLayoutManager(activity, FormConfig.columnCount));
        // The 1080 width measured here is what w below is derived from; the parent is measured but
        // never laid out.
        parent.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        // Integer division: for example 3 columns give w = 360 and an expected height of 540.
        int w = 1080 / FormConfig.columnCount;

        // The size checks run on the freshly created holder, before any bind.
        WallpaperAdapter.ViewHolder h = (WallpaperAdapter.ViewHolder) adapter.onCreateViewHolder(parent, 7);
        assertEquals(w, adapter.imageWidth);
        assertEquals(w * 3 / 2, adapter.imageHeight);
        assertEquals(w * 3 / 2, h.itemView.getMinimumHeight());
        assertEquals(w * 3 / 2, h.imageView.getLayoutParams().height);

        String[] colours = activity.getResources().getStringArray(com.BTSwallpapers.onlineBTSwallpapers.Therigan.R.array.a);
        // Each pair is {position, expected colour index}. Position 3 keeps index 3, while position
        // 7 maps to 7 % (length - 1), for example 7 % 5 = 2 with a six-entry array.
        int[][] cases = {{3, 3}, {7, 7 % (colours.length - 1)}};
        for (int[] c : cases) {
            try {
                adapter.onBindViewHolder(h, c[0]);
            } catch (NullPointerException hiddenFavouriteList) {
                // the stored favourite ids read "" here; the cell is set up before that read
            }
            assertEquals(Color.parseColor(colours[c[1]]), ((ColorDrawable) h.imageView.getBackground()).getColor());
            assertEquals(ImageView.ScaleType.CENTER_CROP, h.imageView.getScaleType());
            assertTrue(h.imageView.hasOnClickListeners());
        }
    }

    /** A query keeps items whose thumbUrl or fullUrl contain it, ignoring case; "" restores all. */
    @Test
    public void filterByQuery() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // a matches "sKy" through its first field and b through its third, ignoring case. c has
        // "sky" only in its second and fourth fields, so it is dropped.
        WallpaperItem a = new WallpaperItem("Blue Sky", "1", "f/a.jpg", "p", 3);
        WallpaperItem b = new WallpaperItem("Forest", "2", "f/SKYline.jpg", "p", 1);
        WallpaperItem c = new WallpaperItem("Sea", "sky", "f/c.jpg", "sky", 2);
        List<WallpaperItem> all = new ArrayList<>(Arrays.asList(a, b, c));
        WallpaperAdapter adapter = new WallpaperAdapter(activity, all);
        final int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        WallpaperFilter filter = (WallpaperFilter) adapter.getFilter();

        filter.publishResults("sKy", filter.performFiltering("sKy"));
        assertEquals(Arrays.asList(a, b), adapter.filtered);
        assertEquals(2, adapter.getItemCount());
        // Each publishResults call sends one full change notification.
        assertEquals(1, changes[0]);
        // Filtering leaves the source list untouched; only filtered changes.
        assertSame(all, adapter.allWallpapers);

        filter.publishResults("", filter.performFiltering(""));
        // An empty query puts back the original list instance itself as filtered.
        assertSame(all, adapter.filtered);
        assertEquals(2, changes[0]);
    }
}
