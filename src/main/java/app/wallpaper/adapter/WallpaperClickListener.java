/*
 * Opens a wallpaper when its image is tapped. It saves the adapter's visible list to a preference
 * as JSON, then reports the tapped position through the fragment listener reached from the
 * adapter's selection listener.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.view.View;

import app.ui.material.ViewUtils;
import app.wallpaper.fragment.WallpaperFragmentListener;
import app.wallpaper.model.WallpaperItem;
import app.text.codec.StringDecoder;

import com.google.gson.Gson;

import java.util.List;

public final class WallpaperClickListener implements View.OnClickListener {

    public final WallpaperAdapter adapter;

    public final int position;

    @Override
    public final void onClick(View v) {
        WallpaperAdapter adapter = this.adapter;
        int position = this.position;
        Context context = adapter.context;
        List<WallpaperItem> list = adapter.filtered;
        // The list is written before the callback, so it is already stored when the position is
        // reported, in the same order the grid showed it.
        ViewUtils.putStringPreference(context, StringDecoder.decodeString(-28508446944206L), new Gson().toJson(list));
        WallpaperFragmentListener listener = (WallpaperFragmentListener) adapter.selectionListener;
        listener.owner.listener.onWallpaperSelected(position);
    }

    public WallpaperClickListener(WallpaperAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }
}
