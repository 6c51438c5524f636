/*
 * Calls GridSpacing.getItemOffsets on bare RecyclerViews and checks both the Rect it fills and
 * what it does to the parent's padding and clipping.
 */
package app.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GridSpacingTest {

    /** Half the gap (rounded down) on every side of an item; the list is padded by it once. */
    @Test
    public void halfGapOffsetsAndPaddingOnce() {
        Context context = RuntimeEnvironment.getApplication();
        // A gap of 21 is odd, so 21 / 2 = 10 shows the half is rounded down, not up to 11.
        GridSpacing spacing = new GridSpacing(21);
        RecyclerView parent = new RecyclerView(context);
        Rect out = new Rect();
        spacing.getItemOffsets(out, new View(context), parent, new RecyclerView.State());
        assertEquals(new Rect(10, 10, 10, 10), out);
        assertEquals(new Rect(10, 10, 10, 10), new Rect(parent.getPaddingLeft(), parent.getPaddingTop(),
                parent.getPaddingRight(), parent.getPaddingBottom()));
        // Clipping is turned off together with the padding, so items can draw into the padded edge
        // while scrolling.
        assertFalse(parent.getClipToPadding());

        RecyclerView padded = new RecyclerView(context);
        // A parent that already has padding is left alone: its top stays 1 and clipping stays on.
        padded.setPadding(10, 1, 2, 3);
        spacing.getItemOffsets(new Rect(), new View(context), padded, new RecyclerView.State());
        assertEquals(1, padded.getPaddingTop());
        assertTrue(padded.getClipToPadding());
    }
}
