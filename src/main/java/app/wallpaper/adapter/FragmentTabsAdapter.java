/*
 * Pages a fixed list of fragments, reporting the list's size as the page count and returning the
 * stored fragment for each position.
 */
package app.wallpaper.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

public class FragmentTabsAdapter extends FragmentStatePagerAdapter {
    
    public final List<Fragment> fragments;

    public FragmentTabsAdapter(FragmentManager manager, List<Fragment> list) {
        // 1 is BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, so only the visible page reaches the resumed
        // state.
        super(manager, 1);
        this.fragments = list;
    }

    
    @Override
    public int getCount() {
        return this.fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return this.fragments.get(position);
    }
}
