/*
 * Shows a grid of wallpapers chosen by a stored id list. One JSON string preference is parsed as
 * every wallpaper and another as a list of ids. The wallpapers matching those ids go to
 * WallpaperAdapter2, laid out in FormConfig.columnCount columns. The host must implement
 * CategoryListener, which onAttach checks before the view is built, or it throws
 * ClassCastException.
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
import app.consent.FormConfig;
import app.consent.GridSpacing;
import app.wallpaper.adapter.WallpaperAdapter2;
import app.wallpaper.model.WallpaperItem;
import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WallpaperFragment extends Fragment {
    public WallpaperAdapter2 adapter;
    public CategoryListener listener;
    public RecyclerView recyclerView;
    public List<WallpaperItem> wallpapers;

    public WallpaperFragment() {
        // Starts empty, but onCreateView replaces it with the parsed list, which is null when the
        // stored string is null or empty.
        this.wallpapers = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.av, container, false);
        this.recyclerView = inflate.findViewById(R.id.ig);
        Context context = getContext();
        Gson jsonHelper = new Gson();
        this.wallpapers = (List) jsonHelper.fromJson(ViewUtils.getStringPreference(context, StringDecoder.decodeString(-37424799050702L)), new WallpaperListRequest(this).getType());
        // Parsed as List<String> through the type from CategoryNamesRequest; a null result skips
        // the matching below and leaves the grid empty.
        Type type = new CategoryNamesRequest(this).getType();
        List list = (List) jsonHelper.fromJson(ViewUtils.getStringPreference(context, StringDecoder.decodeString(-37510698396622L)), type);
        ArrayList arrayList = new ArrayList();
        // Collect the wallpapers whose id is in the stored id list, in that list's order
        if (!(list == null || this.wallpapers == null)) {
            // Each id is matched against every wallpaper, so a repeated id adds its wallpaper
            // twice and an unknown id adds nothing; ids [b, x, b] with wallpapers [a, b] give [b,
            // b]. Every wallpaper needs a non-null id, since equals is called on it.
            for (String savedId : (List<String>) list) {
                for (WallpaperItem next : this.wallpapers) {
                    if (next.id.equals(savedId)) {
                        arrayList.add(next);
                    }
                }
            }
        }
        this.adapter = new WallpaperAdapter2(context, arrayList);
        this.recyclerView.setAdapter(this.adapter);
        this.recyclerView.setLayoutManager(new GridLayoutManager(context, FormConfig.columnCount));
        this.recyclerView.addItemDecoration(new GridSpacing(20));
        this.adapter.listener = new WallpaperClickListener(this);
        return inflate;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CategoryListener) {
            this.listener = (CategoryListener) context;
            return;
        }
        throw new ClassCastException(context.toString() + StringDecoder.decodeString(-37592302775246L));
    }

    public interface CategoryListener {
        void onCategorySelected(int i);
    }
}
