package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportVideoListFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.b_2;

public final class SportVideoLoadMoreListener implements b_2 {
    public SportVideoLoadMoreListener(SportVideoListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportVideoListFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes false to loadVideos; the refresh listener passes true.
        fragment.loadVideos(false);
    }
}
