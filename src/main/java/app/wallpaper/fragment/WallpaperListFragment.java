/*
 * Shows the wallpapers stored in a preference as a grid, optionally narrowed by a query taken from
 * the fragment arguments. onAttach requires the host to implement OnWallpaperSelectedListener,
 * onCreate reads the query, and onCreateView loads the list and builds the adapter and floating
 * button. onCreateOptionsMenu, enabled in onViewCreated, sets up search, title, navigation
 * highlight and the two sort entries. Shuffling and sorting reorder the wallpapers list in place,
 * redraw the grid and save the list back.
 */
package app.wallpaper.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.BTSwallpapers.onlineBTSwallpapers.Therigan.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.ui.material.ViewUtils;
import app.consent.FormConfig;
import app.consent.GridSpacing;
import app.wallpaper.adapter.WallpaperAdapter;
import app.wallpaper.model.KeyValue;
import app.wallpaper.model.WallpaperItem;
import app.text.codec.StringDecoder;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class WallpaperListFragment extends Fragment {

    public SearchView searchView;
    public RecyclerView recyclerView;
    public WallpaperAdapter adapter;
    public String query;
    /**
     * Without a query this same list object is handed to the adapter, so reordering it here
     * reorders the grid.
     */
    public List<WallpaperItem> wallpapers = new ArrayList<>();
    public FloatingActionButton fab;

    public interface OnWallpaperSelectedListener {
        void onWallpaperSelected(int position);
    }

    public OnWallpaperSelectedListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host has to implement OnWallpaperSelectedListener; if it does not, attaching throws
        // ClassCastException with the host's description in the message.
        if (!(context instanceof OnWallpaperSelectedListener)) {
            throw new ClassCastException(context.toString() + StringDecoder.decodeString(-38361101921230L));
        }
        listener = (OnWallpaperSelectedListener) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ax, container, false);
        recyclerView = view.findViewById(R.id.ig);
        Context ctx = getContext();

        String json = ViewUtils.getStringPreference(ctx, StringDecoder.decodeString(-38275202575310L));
        // FavoriteListRequest supplies the Type that Gson uses to parse the stored list.
        wallpapers = new Gson().fromJson(json, new FavoriteListRequest(this).getType());
        // Nothing stored yet parses to null, which counts as an empty list.
        if (wallpapers == null) {
            wallpapers = new ArrayList<>();
        }

        // A non-empty query gives the adapter a new list, built with the same URL substring test
        // that WallpaperFilter uses.
        if (query!=null && query.length()>0) {
            List<WallpaperItem> filtered = new ArrayList<>();
            for (WallpaperItem opt : wallpapers) {
                if (opt.thumbUrl.toLowerCase().contains(query.toLowerCase())
                        || opt.fullUrl.toLowerCase().contains(query.toLowerCase())
                        || opt.thumbUrl.toLowerCase().contains(query.toLowerCase())) {
                    filtered.add(opt);
                }
            }
            adapter = new WallpaperAdapter(ctx, filtered);
        } else {
            adapter = new WallpaperAdapter(ctx, wallpapers);
        }

        recyclerView.setAdapter(adapter);
        // Uses the same column count the adapter divides the parent width by when it sizes cells,
        // and GridSpacing gets a spacing of 20.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(ctx, FormConfig.columnCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.addItemDecoration(new GridSpacing(20));

        // This has to be set before the first image tap, because WallpaperClickListener casts it
        // and calls through it.
        adapter.selectionListener = new WallpaperFragmentListener(this);

        fab = view.findViewById(R.id.ee);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shuffling in place reaches the grid only because the adapter shares this list,
                // and the new order is saved so it persists.
                Collections.shuffle(wallpapers);
                adapter.notifyDataSetChanged();
                // The context check skips the save when the fragment is no longer attached.
                if(getContext()!=null) {
                    ViewUtils.putStringPreference(getContext(), StringDecoder.decodeString(-38189303229390L), new Gson().toJson(wallpapers));
                }
            }
        });
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read on every creation, since they outlive a recreation and query does
        // not. getString falls back to the second value when the key is absent.
        Bundle arguments = getArguments();
        if (arguments != null) {
            query = arguments.getString(StringDecoder.decodeString(-37923015257038L),
                    StringDecoder.decodeString(-37987439766478L));
        }
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.b, menu);

        if (getActivity() != null) {
            SearchManager searchManager = (SearchManager) getActivity().getSystemService(StringDecoder.decodeString(-37991734733774L));
            searchView = (SearchView) menu.findItem(R.id.b9).getActionView();

            if (searchManager != null) {
                // The maximum width lets the expanded search field take the full toolbar width.
                searchView.setSearchableInfo(searchManager.getSearchableInfo(getActivity().getComponentName()));
                searchView.setMaxWidth(Integer.MAX_VALUE);
            }
        }

        // Both handlers return false, which leaves query handling to the SearchView's default
        // behavior set up by the searchable info.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                return false;
            }
        });

        // With a query, the query becomes the title, the h_ navigation entry is checked, and the
        // search entry, the b_ entry and the shuffle button are hidden.
        if (query!=null && query.length()>0) {
            getActivity().setTitle(query);
            NavigationView nv = getActivity().findViewById(R.id.hg);
            MenuItem item = nv.getMenu().findItem(R.id.h_);
            if (!item.isChecked()) {
                item.setChecked(true);
            }
            menu.findItem(R.id.b9).setVisible(false);
            menu.findItem(R.id.b_).setVisible(false);
            fab.setVisibility(View.GONE);
        } else {
            getActivity().setTitle(R.string.ad);
            NavigationView nv = getActivity().findViewById(R.id.hg);
            MenuItem item = nv.getMenu().findItem(R.id.hh);
            if (!item.isChecked()) {
                item.setChecked(true);
            }
            // The stored KeyValue list only decides whether search is offered, and a missing
            // preference parses to null, which counts as empty.
            String json = ViewUtils.getStringPreference(getActivity(), StringDecoder.decodeString(-38021799504846L));
            Type t = new TypeToken<List<KeyValue>>() {
            }.getType();
            List<KeyValue> items = new Gson().fromJson(json, t);
            if(items==null) {
                items = new ArrayList<>();
            }
            // The search entry is only offered when there is something stored to search in
            menu.findItem(R.id.b9).setVisible(items.size()>=1);
            menu.findItem(R.id.b_).setVisible(true);
            fab.setVisibility(View.VISIBLE);
        }

        MenuItem searchItem =  menu.findItem(R.id.b9);
        // Expanding search hides every other entry and the button, and collapsing makes every
        // other entry and the button visible again.
        searchItem.setOnActionExpandListener(new MenuItem.OnActionExpandListener() {
            @Override
            public boolean onMenuItemActionCollapse(MenuItem item) {
                setOtherItemsVisible(WallpaperListFragment.this, menu, searchItem, true);
                fab.setVisibility(View.VISIBLE);
                return true;
            }
            @Override
            public boolean onMenuItemActionExpand(MenuItem item) {
                setOtherItemsVisible(WallpaperListFragment.this, menu, searchItem, false);
                fab.setVisibility(View.GONE);
                return true;
            }
        });

        // Entry m sorts with WallpaperOrderComparator and entry n with WallpaperRankComparator.
        MenuItem menuItem = menu.findItem(R.id.m);
        MenuItem menuItem2 = menu.findItem(R.id.n);

        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sort(WallpaperListFragment.this, true);
                return true;
            }
        });

        menuItem2.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                sort(WallpaperListFragment.this, false);
                return true;
            }
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The options menu is enabled here, after onCreateView, so fab and adapter already exist
        // when onCreateOptionsMenu uses them.
        setHasOptionsMenu(true);
    }

    /**
     * Sorts the wallpapers list in place, redraws and saves the new order. The grid shows the new
     * order only when the adapter shares this list, which is the case when no query was given.
     */
    public static void sort(WallpaperListFragment fragment, boolean byOrder) {
        if (byOrder) {
            Collections.sort(fragment.wallpapers, new WallpaperOrderComparator(fragment));
        } else {
            Collections.sort(fragment.wallpapers, new WallpaperRankComparator(fragment));
        }
        fragment.adapter.notifyDataSetChanged();
        if(fragment.getContext()!=null) {
            ViewUtils.putStringPreference(fragment.getContext(), StringDecoder.decodeString(-38103403883470L), new Gson().toJson(fragment.wallpapers));
        }
    }

    // Shows or hides every menu entry except the given search item
    public static void setOtherItemsVisible(WallpaperListFragment fragment, Menu menu, MenuItem searchItem, boolean visible) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            // The identity check works because searchItem was taken from this same menu with
            // findItem.
            if (item != searchItem) {
                item.setVisible(visible);
            }
        }
    }
}
