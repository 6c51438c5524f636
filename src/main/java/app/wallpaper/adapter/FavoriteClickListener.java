/*
 * Toggles a wallpaper's favorite state when its favorite button is tapped. It checks whether the
 * adapter's saved id list holds the item at the captured position, swaps the button icon to match,
 * and has the adapter add or remove the id and save the list.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.View;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import androidx.core.content.ContextCompat;

public final class FavoriteClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;

    public final int position;

    public final WallpaperAdapter.ViewHolder holder;

    @Override
    public final void onClick(View v) {
        WallpaperAdapter adapter = this.adapter;
        int position = this.position;
        WallpaperAdapter.ViewHolder holder = this.holder;
        // The position is fixed when the row is bound, so it has to still match the adapter's
        // filtered list when the tap happens.
        if (adapter.selectedIds.contains(adapter.filtered.get(position).id)) {
            Context context = adapter.context;
            holder.favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bn));
            adapter.setSelected(position, false);
        } else {
            Context context = adapter.context;
            holder.favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bo));
            adapter.setSelected(position, true);
        }
    }

    public FavoriteClickListener(WallpaperAdapter adapter, int position, WallpaperAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }
}
