/*
 * Load-more hook for MatchNewsActivity's refresh layout. Each load-more gesture calls
 * activity.loadNews(false), and the RefreshLayout argument is not used.
 */
package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchNewsActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class MatchNewsRefreshListener implements OnLoadMoreListener {

    public final MatchNewsActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        activity.loadNews(false);
    }

    public MatchNewsRefreshListener(MatchNewsActivity activity) {
        this.activity = activity;
    }
}
