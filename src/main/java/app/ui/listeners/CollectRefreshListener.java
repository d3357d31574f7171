/*
 * Forwards the refresh layout's pull-to-refresh gesture to the collect fragment as loadData(true).
 * This is the same call the retry listener makes, and the opposite flag to the load-more listener.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.CollectFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class CollectRefreshListener implements OnRefreshListener {
    public CollectRefreshListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    public final CollectFragment fragment;

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(true);
    }
}
