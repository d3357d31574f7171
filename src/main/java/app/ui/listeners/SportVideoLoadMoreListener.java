/*
 * Forwards the refresh layout's load-more gesture to the sport video fragment as
 * loadVideos(false). The refresh listener makes the same call with true, so the flag tells the two
 * requests apart.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportVideoListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class SportVideoLoadMoreListener implements OnLoadMoreListener {
    public SportVideoLoadMoreListener(SportVideoListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportVideoListFragment fragment;

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadVideos(false);
    }
}
