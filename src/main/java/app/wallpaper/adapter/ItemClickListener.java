/*
 * Handles a tap on a wallpaper image by reporting the holder's current position as the selected
 * category to the fragment listener, which it reaches through a WallpaperClickListener cast. It
 * then saves the adapter's whole item list as JSON in a string preference.
 */
package app.wallpaper.adapter;

import android.view.View;

import app.ui.material.ViewUtils;
import app.wallpaper.fragment.WallpaperClickListener;

import app.text.codec.StringDecoder;

import com.google.gson.Gson;

public final class ItemClickListener implements View.OnClickListener {
	public final WallpaperAdapter2 adapter;
	public final WallpaperAdapter2.WallpaperHolder holder;

	@Override
	public final void onClick(View v) {
		((WallpaperClickListener) this.adapter.listener).fragment.listener.onCategorySelected(this.holder.getAdapterPosition());
		ViewUtils.putStringPreference(this.adapter.context, StringDecoder.decodeString(-28233569037262L), new Gson().toJson(this.adapter.items));
	}

	public ItemClickListener(WallpaperAdapter2 adapter, WallpaperAdapter2.WallpaperHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

}
