package app.wallpaper.adapter;

import CMTSVk.hnSc9x.ITVNCQ.IANHkg;
import CMTSVk.hnSc9x.ITVNCQ.sHv7l;

import androidx.fragment.app.Fragment;

import java.util.List;

public class FragmentTabsAdapter extends sHv7l {
    
    /**
     * Held by reference, so the page count follows later changes to the caller's list.
     */
    public final List<Fragment> fragments;

    public FragmentTabsAdapter(IANHkg manager, List<Fragment> list) {
        super(manager, 1);
        this.fragments = list;
    }

    
    @Override
    public int wLYbk() {
        return this.fragments.size();
    }
}
