package app.wallpaper.adapter;

import android.view.View;

import app.ui.material.ViewUtils;
import app.wallpaper.fragment.WallpaperClickListener;

import brasaTo.CMTSVk.CMTSVk.OTwCx7;

public final class ItemClickListener implements View.OnClickListener {
	public final WallpaperAdapter2 adapter;
	public final WallpaperAdapter2.WallpaperHolder holder;

	/**
	 * The listener must be a WallpaperClickListener set before any tap; the position is read at
	 * click time.
	 */
	@Override
	public final void onClick(View v) {
		((WallpaperClickListener) this.adapter.listener).fragment.wallpaperListener.openWallpaper(this.holder.getAdapterPosition());
		// The full item list is stored as JSON after the wallpaper is opened.
		ViewUtils.putStringPreference(this.adapter.context, z04ZqO.hkWCZ.hkWCZ.c19Imx.RNU6Ss(-28233569037262L), new OTwCx7().r5n2Pt(this.adapter.items));
	}

	public ItemClickListener(WallpaperAdapter2 adapter, WallpaperAdapter2.WallpaperHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

}
