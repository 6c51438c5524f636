/*
 * Shows a single-column list of entries read from a stored JSON string, parsed as List<KeyValue>
 * using the type from FavoriteRequest. onAttach runs before onCreateView in the fragment
 * lifecycle, so the host must implement Callback before any list is built, or attaching throws
 * ClassCastException. The same parsed list goes to both the CategoryAdapter and its
 * ItemClickListener, so both see the same entries.
 */
package app.wallpaper.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.text.codec.StringDecoder;
import app.ui.material.ViewUtils;
import app.consent.GridSpacing;
import app.wallpaper.adapter.CategoryAdapter;
import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.google.gson.Gson;

import java.util.List;

public class FavoriteFragment extends Fragment {
    public Callback listener;
    public RecyclerView recyclerView;

    public FavoriteFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.au, container, false);
        this.recyclerView = inflate.findViewById(R.id.ie);
        Context context = getContext();
        // If the stored string is null or empty, Gson returns null, and that null is what the
        // adapter and the listener receive.
        List fromJson = (List) new Gson().fromJson(ViewUtils.getStringPreference(context, StringDecoder.decodeString(-37119856372686L)), new FavoriteRequest(this).getType());
        CategoryAdapter wallpaperAdapter = new CategoryAdapter(context, fromJson);
        this.recyclerView.setAdapter(wallpaperAdapter);
        // A span count of 1 makes the grid lay its items out as one vertical column.
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        this.recyclerView.addItemDecoration(new GridSpacing(20));
        wallpaperAdapter.listener = new ItemClickListener(this, fromJson);
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof Callback) {
            this.listener = (Callback) context;
            return;
        }
        throw new ClassCastException(context.toString() + StringDecoder.decodeString(-37201460751310L));
    }

    public interface Callback {
        void onPositionSelected(int i);

        void onUrlSelected(String str);
    }
}
