/*
 * Click listener that WallpaperFragment sets on its WallpaperAdapter2, holding that fragment.
 */
package app.wallpaper.fragment;

import app.wallpaper.adapter.WallpaperAdapter2;

public class WallpaperClickListener implements WallpaperAdapter2.ClickListener {
    public final WallpaperFragment fragment;

    public WallpaperClickListener(WallpaperFragment fragment) {
        this.fragment = fragment;
    }

}
