package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportImageListFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.b_2;

public final class SportImageLoadMoreListener implements b_2 {
    public SportImageLoadMoreListener(SportImageListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportImageListFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes false to loadData, where the refresh listener for this fragment passes true.
        fragment.loadData(false);
    }
}
