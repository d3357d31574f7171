/*
 * Forwards the refresh layout's pull-to-refresh gesture to the sport image fragment as
 * loadData(true). This is the opposite flag to the load-more listener's loadData(false).
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportImageListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class SportImageRefreshListener implements OnRefreshListener {
    public SportImageRefreshListener(SportImageListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportImageListFragment fragment;

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(true);
    }
}
