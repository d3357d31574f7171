/*
 * Forwards the refresh layout's pull-to-refresh gesture to the sport video fragment as
 * loadVideos(true). This is the opposite flag to the load-more listener's loadVideos(false).
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportVideoListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class SportVideoRefreshListener implements OnRefreshListener {
    public SportVideoRefreshListener(SportVideoListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportVideoListFragment fragment;

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadVideos(true);
    }
}
