/*
 * Sorts wallpaper items by their order field, largest first, so orders 3 and 7 put 7 first.
 */
package app.wallpaper.fragment;

import app.wallpaper.model.WallpaperItem;

import java.util.Comparator;

public class WallpaperRankComparator implements Comparator {
    public WallpaperRankComparator(WallpaperListFragment fragment) {}

    @Override
    public int compare(Object obj1, Object obj2) {
        return ((WallpaperItem) obj2).order - ((WallpaperItem) obj1).order;
    }
}
