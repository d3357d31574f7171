/*
 * Forwards the refresh layout's load-more gesture to the sport image fragment as loadData(false).
 * The refresh listener makes the same call with true, so the flag tells the two requests apart.
 */
package app.ui.listeners;

import androidx.annotation.NonNull;

import com.ralvalor.travel.ui.fragment.SportImageListFragment;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class SportImageLoadMoreListener implements OnLoadMoreListener {
    public SportImageLoadMoreListener(SportImageListFragment fragment) {
        this.fragment = fragment;
    }

    public final SportImageListFragment fragment;

    @Override
    public final void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        fragment.loadData(false);
    }
}
