/*
 * Shows wallpapers in a grid and keeps the user's favorites. The constructor reads the favorite id
 * list from a preference. onCreateViewHolder sizes each cell from the parent width, and
 * onBindViewHolder loads a resized image by id, colors the placeholder and attaches the two click
 * listeners. setSelected changes the favorite list and writes it back. WallpaperFilter swaps the
 * visible list, filtered, while allWallpapers keeps the full source.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.material.ViewUtils;
import app.consent.CryptoUtils;
import app.consent.FormConfig;
import app.wallpaper.model.WallpaperItem;
import app.text.codec.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    /**
     * Starts as the same list object as filtered, so changes the caller makes to the list passed
     * in show up here.
     */
    public final List<WallpaperItem> allWallpapers;
    public List<WallpaperItem> filtered;
    public final Context context;
    public final LayoutInflater inflater;
    /**
     * Null until a host assigns it; WallpaperClickListener casts it and calls through it, so it
     * has to be set before any image is tapped.
     */
    public ItemSelectionListener selectionListener;
    /**
     * Ids of favorite items, parsed from a JSON string preference and saved again as JSON after
     * every toggle.
     */
    public final List<String> selectedIds;
    public String sizeParam;
    public int imageWidth;
    public int imageHeight;

    public interface ItemSelectionListener {
    }

    public WallpaperAdapter(Context context, List<WallpaperItem> optionDTOs) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        filtered = optionDTOs;
        allWallpapers = optionDTOs;
        selectionListener = null;

        String json = ViewUtils.getStringPreference(context, StringDecoder.decodeString(-28302288513998L));
        Type t = new TypeToken<List<String>>() {}.getType();
        // The anonymous TypeToken subclass keeps the List<String> element type, which Gson needs
        // at runtime.
        selectedIds = new Gson().fromJson(json, t);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = inflater.inflate(R.layout.b1, parent, false);

        // Cell width is the parent's measured width split across the grid columns, and height is
        // 1.5 times the width: a 1080 px parent with 3 columns gives 360 by 540.
        imageWidth = parent.getMeasuredWidth() / FormConfig.columnCount;
        imageHeight = imageWidth * 3 / 2;

        view.setMinimumHeight(imageHeight);
        ImageView iv = view.findViewById(R.id.ls);
        iv.getLayoutParams().height = imageHeight;
        // sizeParam is built from the computed size and passed with each item id to
        // CryptoUtils.fixExtension.
        sizeParam = StringDecoder.decodeString(-28383892892622L)
                + imageWidth + StringDecoder.decodeString(-28396777794510L)
                + imageHeight + StringDecoder.decodeString(-28409662696398L);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public ImageView favoriteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.ls);
            favoriteButton = itemView.findViewById(R.id.ff);
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ViewHolder h = (ViewHolder) holder;
        // Cancel any pending image load for the recycled view
        final RequestManager requestManager = ViewUtils.getRequestManager(h.imageView.getContext());
        requestManager.clear(h.imageView);
        // Clearing the bitmap too keeps the recycled view from showing the old picture when it is
        // bound again.
        h.imageView.setImageBitmap(null);
    }

    public final void setSelected(int position, boolean isSelected) {
        if (isSelected) {
            // add appends even if the id is already present, and remove takes out only its first
            // occurrence.
            selectedIds.add(filtered.get(position).id);
        } else {
            selectedIds.remove(filtered.get(position).id);
        }
        ViewUtils.putStringPreference(context, StringDecoder.decodeString(-28426842565582L), new Gson().toJson(selectedIds));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder v, int position) {
        ViewHolder holder = (ViewHolder) v;

        String[] themeColors = context.getResources().getStringArray(R.array.a);

        List<Integer> colors = new ArrayList<>();
        for (String color : themeColors) {
            colors.add(Color.parseColor(color));
        }

        // Placeholder background cycles through the theme colors
        if (position > (colors.size() - 1)) {
            // Positions past the end of the array pick a color by position modulo one less than
            // the color count, so with five colors position 7 uses index 7 % 4 = 3.
            holder.imageView.setBackgroundColor(colors.get(position % (colors.size()-1)));
        } else {
            holder.imageView.setBackgroundColor(colors.get(position));
        }

        holder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        final RequestBuilder<Bitmap> bitmapRequestBuilder = ViewUtils.getRequestManager(holder.imageView.getContext()).asBitmap();
        // The request passes the item id and the size string through CryptoUtils.fixExtension,
        // shows a 5% thumbnail first, and decodes at the cell size.
        bitmapRequestBuilder.load(CryptoUtils.fixExtension(filtered.get(position).id, sizeParam));
        bitmapRequestBuilder.thumbnail(0.05f);
        bitmapRequestBuilder.apply(new RequestOptions().override(imageWidth, imageHeight)).into(holder.imageView);

        holder.imageView.setOnClickListener(new WallpaperClickListener(this, position));

        // These icons match the ones FavoriteClickListener sets: bo for a favorite and bn
        // otherwise.
        if (selectedIds.contains(filtered.get(position).id)) {
            holder.favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bo));
        } else {
            holder.favoriteButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.bn));
        }
        holder.favoriteButton.setOnClickListener(new FavoriteClickListener(this, position, holder));
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so RecyclerView reuses a
        // holder only for the same position and creates a new one for each new position.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions rather than item ids, so they change whenever the list is filtered or
        // reordered.
        return position;
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public Filter getFilter() {
        return new WallpaperFilter(this);
    }
}
