/*
 * Forwards the refresh layout's pull-to-refresh gesture to the channel fragment as loadData(true).
 * This is the same call the retry listener makes, and the opposite flag to the load-more listener.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.ChannelFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class ChannelRefreshListener implements OnRefreshListener {
    public ChannelRefreshListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    public final ChannelFragment fragment;

    @Override
    public final void onRefresh(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(true);
    }
}
