/*
 * Shows a list of KeyValue pairs as RecyclerView rows, each with the key as its title and the
 * value loaded by Glide as a center-cropped image over a background color picked from a resource
 * color array. Rows are inflated from one layout and bound by position, and onViewRecycled clears
 * a row's Glide request and bitmap before the row is reused. A tap on an image casts the listener
 * to ItemClickListener and reports the position and that listener's item key to its
 * FavoriteFragment's listener.
 */
package app.wallpaper.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;

import app.ui.material.ViewUtils;
import app.wallpaper.fragment.ItemClickListener;
import app.wallpaper.fragment.FavoriteFragment;
import app.wallpaper.model.KeyValue;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final LayoutInflater inflater;
    /**
     * Kept as given, not copied, so binding and getItemCount see later changes to the caller's
     * list.
     */
    public final List<KeyValue> items;
    /**
     * Null after construction; callers assign it later, and taps only use it in its
     * ItemClickListener form.
     */
    public CategoryListener listener;
    public final Context context;

    // Cancels the pending image load of a recycled row
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder1) {
        CategoryAdapter.CategoryHolder holder = (CategoryAdapter.CategoryHolder)holder1;
        RequestManager requests = ViewUtils.getRequestManager(holder.image.getContext());
        ImageView image = holder.image;
        requests.clear(image);
        // Blanking the bitmap keeps the old picture from showing in the reused row until its new
        // load finishes.
        holder.image.setImageBitmap(null);
    }

    
    public CategoryAdapter(Context c, List<KeyValue> data) {
        this.listener = null;
        this.context = c;
        this.inflater = LayoutInflater.from(context);
        this.items = data;
    }


    /**
     * Declares no methods; it only gives the listener field a type.
     */
    public interface CategoryListener {
    }
    
    public static class CategoryHolder extends RecyclerView.ViewHolder {
        
        public ImageView image;
        
        public TextView title;
        
        public CategoryHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.cc);
            this.title = view.findViewById(R.id.cd);
        }
    }

    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.b0, parent, false);
        return new CategoryHolder(view);
    }

    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder1, int position) {
        
        final CategoryHolder holder = (CategoryHolder) holder1;
        holder.title.setText(this.items.get(position).key);
        // The color strings are parsed again on every bind, and Color.parseColor throws
        // IllegalArgumentException for an entry it cannot read.
        final String[] colors_array = context.getResources().getStringArray(R.array.a);
        final List<Integer> colors = new ArrayList<>();
        holder.image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        for (String color : colors_array)
            colors.add(Color.parseColor(color));
        // Positions past the end of the array wrap by size minus one: with 5 colors, position 7
        // takes 7 % 4 = 3.
        if(position > (colors.size()-1))
            holder.image.setBackgroundColor(colors.get(position % (colors.size()-1)));
        else
            holder.image.setBackgroundColor(colors.get(position));

        RequestBuilder<Bitmap> request = ViewUtils.getRequestManager(holder.image.getContext())
                .asBitmap();
        request.load(this.items.get(position).value);
        request.apply(new RequestOptions().centerCrop())

                .into(holder.image);
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener must be an ItemClickListener set before any tap, or the cast and
                // field reads fail.
                CategoryAdapter.CategoryListener listener = CategoryAdapter.this.listener;
                FavoriteFragment fragment = ((ItemClickListener) listener).favoriteFragment;
                List list = ((ItemClickListener) listener).items;
                // Read at tap time, so the index follows any moves since the row was bound.
                int position1 = holder.getAdapterPosition();

                fragment.listener.onPositionSelected(position1);
                // The key comes from the listener's own list, so that list must line up by
                // position with this adapter's items.
                fragment.listener.onUrlSelected(((KeyValue) list.get(position1)).key);
            }
        });
    }

    
    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
