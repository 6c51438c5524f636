/*
 * Sorts WallpaperItems by their order field, smallest first; both arguments must be WallpaperItem
 * or the cast throws.
 */
package app.wallpaper.fragment;

import app.wallpaper.model.WallpaperItem;

import java.util.Comparator;

public class WallpaperOrderComparator implements Comparator {
    public WallpaperOrderComparator(WallpaperListFragment fragment) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        // For orders 3 and 5 it returns -2, so the first item sorts earlier.
        return ((WallpaperItem) o1).order - ((WallpaperItem) o2).order;
    }
}
