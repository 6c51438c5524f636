/*
 * Lays out a CategoryAdapter in a real RecyclerView with a one-column grid and checks what a row
 * shows and where a tap goes. It uses a FavoriteFragment whose callback records each call into a
 * list.
 */
package app.wallpaper.adapter;

import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.wallpaper.fragment.FavoriteFragment;
import app.wallpaper.fragment.ItemClickListener;
import app.wallpaper.model.KeyValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoryAdapterTest {

    /** A row shows its key; a tap tells the host the row's position, then opens the grid by key. */
    @Test
    public void rowsAndTapReachHost() {
        // setup() takes the activity through its lifecycle, so setContentView and layout work as
        // they do in the app.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        final List<String> calls = new ArrayList<>();
        FavoriteFragment fragment = new FavoriteFragment();
        // Each callback adds a tagged string, so one list records both which calls happened and
        // their order.
        fragment.listener = new FavoriteFragment.Callback() {
            @Override
            public void onPositionSelected(int i) {
                calls.add("position " + i);
            }

            @Override
            public void onUrlSelected(String str) {
                calls.add("url " + str);
            }
        };
        // The values are null; both the row title and the url passed on come from the key.
        List<KeyValue> list = Arrays.asList(new KeyValue("Nature", null), new KeyValue("City", null));
        RecyclerView rv = new RecyclerView(activity);
        activity.setContentView(rv);
        CategoryAdapter adapter = new CategoryAdapter(activity, list);
        rv.setAdapter(adapter);
        rv.setLayoutManager(new GridLayoutManager(activity, 1));
        adapter.listener = new ItemClickListener(fragment, list);
        // An exact 1080 by 1920 measure and layout make the RecyclerView create and bind both
        // rows, since it binds only views laid out within its bounds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);

        assertEquals(2, rv.getChildCount());
        CategoryAdapter.CategoryHolder row = (CategoryAdapter.CategoryHolder) rv.findViewHolderForAdapterPosition(1);
        assertEquals("City", row.title.getText().toString());
        String[] colours = activity.getResources().getStringArray(com.BTSwallpapers.onlineBTSwallpapers.Therigan.R.array.a);
        // For position 1 the background is entry 1 of the colour array, parsed from its string
        // form.
        assertEquals(Color.parseColor(colours[1]), ((ColorDrawable) row.image.getBackground()).getColor());

        row.image.performClick();
        assertEquals(Arrays.asList("position 1", "url City"), calls);
    }
}
