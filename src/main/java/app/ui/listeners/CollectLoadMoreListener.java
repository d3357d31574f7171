/*
 * Forwards the refresh layout's load-more gesture to the collect fragment as loadData(false). The
 * refresh and retry listeners make the same call with true, so the flag tells the two requests
 * apart.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.CollectFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class CollectLoadMoreListener implements OnLoadMoreListener {
    public CollectLoadMoreListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    public final CollectFragment fragment;

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(false);
    }
}
