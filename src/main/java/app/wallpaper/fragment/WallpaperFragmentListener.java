/*
 * Selection listener for WallpaperAdapter that keeps a reference to the WallpaperListFragment that
 * owns it.
 */
package app.wallpaper.fragment;

import app.wallpaper.adapter.WallpaperAdapter;

public class WallpaperFragmentListener implements WallpaperAdapter.ItemSelectionListener {

    public final WallpaperListFragment owner;

    public WallpaperFragmentListener(WallpaperListFragment owner) {
        this.owner = owner;
    }
}
