/*
 * Narrows the adapter's visible list to items whose thumbnail or full URL contains the query,
 * ignoring case. An empty query restores the full list. performFiltering builds the result and
 * also assigns it to the adapter, and publishResults assigns it again and redraws.
 */
package app.wallpaper.adapter;

import android.widget.Filter;

import app.wallpaper.model.WallpaperItem;

import java.util.ArrayList;
import java.util.List;

public class WallpaperFilter extends Filter {

    public final WallpaperAdapter adapter;

    public WallpaperFilter(WallpaperAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public FilterResults performFiltering(CharSequence constraint) {
        String query = constraint.toString();
        if (query.isEmpty()) {
            adapter.filtered = adapter.allWallpapers;
        } else {
            List<WallpaperItem> filteredList = new ArrayList<>();
            for (WallpaperItem opt : adapter.allWallpapers) {
                // This is a plain substring test after lowercasing both sides, so "abc" matches
                // any URL with "ABC" anywhere in it.
                if (opt.thumbUrl.toLowerCase().contains(query.toLowerCase())
                        || opt.fullUrl.toLowerCase().contains(query.toLowerCase())
                        || opt.thumbUrl.toLowerCase().contains(query.toLowerCase())
                ) {
                    filteredList.add(opt);
                }
            }
            adapter.filtered = filteredList;
        }

        Filter.FilterResults filterResults = new Filter.FilterResults();
        filterResults.values = adapter.filtered;
        return filterResults;
    }

    @Override
    public void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // A full notifyDataSetChanged is used because the whole list object may have been replaced
        // rather than edited.
        adapter.filtered = (ArrayList<WallpaperItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
