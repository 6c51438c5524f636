/*
 * Shows WallpaperItem entries as a grid of images whose size comes from the parent width and
 * FormConfig.columnCount. The constructor reads the saved favorite ids from a string preference.
 * onCreateViewHolder sets the shared cell size and sizeParam, which every bind then uses to build
 * the Glide model and the override size. Taps on an image go to ItemClickListener, and taps on the
 * favorite icon go to FavoriteClickListener2, which calls setFavorite to update and re-save the
 * favorites list.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import androidx.appcompat.content.res.AppCompatResources;

import com.bumptech.glide.RequestBuilder;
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

public class WallpaperAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final LayoutInflater inflater;
    public final List<WallpaperItem> items;
    public ClickListener listener;
    public final Context context;
    public int itemWidth;
    public int itemHeight;
    public String sizeParam;
    /**
     * Ids of favorited items, changed in place by setFavorite.
     */
    public final List<String> favorites;

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is only reused for the same position
        // and onCreateViewHolder runs for each new one, recomputing the size fields.
        return position;
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the position, not the item, so they name slots rather than wallpapers.
        return position;
    }

    public WallpaperAdapter2(Context c, List<WallpaperItem> data) {
        this.listener = null;
        this.context = c;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
        String favoriteJson = ViewUtils.getStringPreference(context, StringDecoder.decodeString(-28027410607054L));
        Gson gson = new Gson();
        Type typeListOfString = new TypeToken<List<String>>() {
        }.getType();
        // Gson builds an ArrayList for List<String>, which is what lets setFavorite add and remove
        // in place.
        this.favorites = gson.fromJson(favoriteJson, typeListOfString);
    }

    public interface ClickListener {
    }

    public static class WallpaperHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ImageView favoriteIcon;

        public WallpaperHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.ls);
            this.favoriteIcon = view.findViewById(R.id.ff);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.b1, parent, false);

        // One column wide, one and a half times as tall
        itemWidth = parent.getMeasuredWidth() / FormConfig.columnCount;
        // Integer division: a 1080-pixel parent with 3 columns gives 360 by 540.
        itemHeight = itemWidth * 3 / 2;

        // Fixing the heights keeps each cell at its final size before the image arrives.
        view.setMinimumHeight(itemHeight);
        ((ImageView)view.findViewById(R.id.ls)).getLayoutParams().height = itemHeight;

        // Stored in a shared field, so each bind uses the size text from the most recently created
        // holder.
        sizeParam = StringDecoder.decodeString(-28109014985678L) + itemWidth + StringDecoder.decodeString(-28121899887566L) + itemHeight + StringDecoder.decodeString(-28134784789454L);

        return new WallpaperHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        final WallpaperHolder holder = (WallpaperHolder) holder1;
        final String[] colors_array = context.getResources().getStringArray(R.array.a);
        final List<Integer> colors = new ArrayList<>();
        for (String color : colors_array)
            colors.add(Color.parseColor(color));
        // Wraps the same way as CategoryAdapter: with 5 colors, position 9 takes 9 % 4 = 1.
        if (position > (colors.size() - 1))
            holder.image.setBackgroundColor(colors.get(position % (colors.size() - 1)));
        else
            holder.image.setBackgroundColor(colors.get(position));
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestBuilder<Bitmap> request = ViewUtils.getRequestManager(holder.image.getContext())
                .asBitmap();
        request.load(CryptoUtils.fixExtension(this.items.get(position).id, sizeParam));
        // Glide first shows a copy at 5% of the target size, which for a 360 by 540 cell is about
        // 18 by 27 pixels.
        request.thumbnail(0.05F);
        request.apply(new RequestOptions().centerCrop().override(itemWidth, itemHeight)).into(holder.image);

        holder.image.setOnClickListener(new ItemClickListener(this, holder));
        if(this.favorites.contains(this.items.get(position).id)) {

            holder.favoriteIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.bo));
        }
        else {
            holder.favoriteIcon.setImageDrawable(AppCompatResources.getDrawable(context, R.drawable.bn));
        }
        // Each bind makes a fresh listener that carries this position and holder.
        holder.favoriteIcon.setOnClickListener(new FavoriteClickListener2(this, position, holder));
    }
    @Override
    public int getItemCount() {
        return this.items.size();
    }
    public final void setFavorite(int position, boolean favorite){
        if(favorite){
            // FavoriteClickListener2 only adds after finding the id absent, so its taps never add
            // an id twice.
            this.favorites.add(this.items.get(position).id);
        }
        else{
            this.favorites.remove(this.items.get(position).id);
        }
        // The full list is saved again as JSON after each change, so the stored favorites match
        // the list in memory.
        ViewUtils.putStringPreference(this.context, StringDecoder.decodeString(-28151964658638L), new Gson().toJson(this.favorites));
    }
}
