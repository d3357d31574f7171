package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportVideoListFragment;

import d.i.a.b.c.i_2;
import d.i.a.b.g.c_2;

public final class SportVideoRefreshListener implements c_2 {
    public SportVideoRefreshListener(SportVideoListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportVideoListFragment fragment;

    @Override
    public final void a(@NonNull i_2 refreshLayout) {
        // Passes true to loadVideos; the load-more listener passes false.
        fragment.loadVideos(true);
    }
}
