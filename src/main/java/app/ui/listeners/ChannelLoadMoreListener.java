/*
 * Forwards the refresh layout's load-more gesture to the channel fragment as loadData(false). The
 * refresh and retry listeners make the same call with true, so the flag tells the two requests
 * apart.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.ChannelFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class ChannelLoadMoreListener implements OnLoadMoreListener {
    public ChannelLoadMoreListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    public final ChannelFragment fragment;

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(false);
    }
}
