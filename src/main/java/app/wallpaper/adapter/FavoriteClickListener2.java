/*
 * Click handler for a wallpaper's favorite icon that flips whether the item's id is in the
 * adapter's favorites, swapping the icon and saving the change through setFavorite.
 */
package app.wallpaper.adapter;

import android.view.View;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import androidx.appcompat.content.res.AppCompatResources;

public final class FavoriteClickListener2 implements View.OnClickListener {
	public final WallpaperAdapter2 adapter;
	/**
	 * Fixed when the row is bound, so the click acts on this index even if the row has moved
	 * since.
	 */
	public final int position;
	public final WallpaperAdapter2.WallpaperHolder holder;

	// Toggles the favorite state of the item and its icon
	@Override
	public final void onClick(View v) {

		// bo marks a favorite and bn a non-favorite, matching the icons chosen at bind time.
		if (this.adapter.favorites.contains(this.adapter.items.get(this.position).id)) {
			this.holder.favoriteIcon.setImageDrawable(AppCompatResources.getDrawable(this.adapter.context, R.drawable.bn));
			this.adapter.setFavorite(this.position, false);
		}
		else {
			this.holder.favoriteIcon.setImageDrawable(AppCompatResources.getDrawable(this.adapter.context, R.drawable.bo));
			this.adapter.setFavorite(this.position, true);
		}
	}

	public FavoriteClickListener2(WallpaperAdapter2 adapter, int position, WallpaperAdapter2.WallpaperHolder holder) {
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}
}
