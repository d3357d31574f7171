package app.ui.listeners;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.List;

public class SportPagerAdapter extends a.o.a.s {
    public List<Fragment> fragments;
    public List<String> titles;

    public SportPagerAdapter(@NonNull a.o.a.n fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count comes from titles, not fragments, so both lists must stay the same
        // length.
        return titles.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
