/*
 * Gives every grid item an equal margin on all four sides and pads the RecyclerView by the same
 * amount, so items at the edges get a full gap.
 */
package app.consent;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every item the same spacing and pads the list by it.
 */
public class GridSpacing extends RecyclerView.ItemDecoration {

    public final int spacing;

    public GridSpacing(int allGap) {
        // Half the gap goes on each side of an item, so two neighbours add up to the whole gap;
        // for example, 16 gives 8 per side, and 8 of padding plus 8 of margin at the edge also
        // make 16.
        this.spacing = allGap / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {

        // The padding is set only when it differs, so later calls skip setPadding. Turning off
        // clipToPadding lets items scroll into the padded area.
        if (parent.getPaddingLeft() != spacing) {
            parent.setPadding(spacing, spacing, spacing, spacing);
            parent.setClipToPadding(false);
        }

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.top = spacing;
        outRect.bottom = spacing;
    }
}
