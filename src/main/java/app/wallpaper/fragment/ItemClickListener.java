/*
 * Listener set on FavoriteFragment's CategoryAdapter, holding the fragment and the same entry list
 * that the adapter shows.
 */
package app.wallpaper.fragment;

import app.wallpaper.adapter.CategoryAdapter;

import java.util.List;

public final class ItemClickListener implements CategoryAdapter.CategoryListener {
    public final FavoriteFragment favoriteFragment;
    public final List items;

    public ItemClickListener(FavoriteFragment favoriteFragment, List list) {
        this.favoriteFragment = favoriteFragment;
        this.items = list;
    }

}
