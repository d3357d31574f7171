package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportImageListFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.c_2;

public final class SportImageRefreshListener implements c_2 {
    public SportImageRefreshListener(SportImageListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportImageListFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes true to loadData, where the load-more listener for this fragment passes false.
        fragment.loadData(true);
    }
}
