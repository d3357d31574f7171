/*
 * Load-more hook for MatchActivity's refresh layout. Each load-more gesture calls
 * activity.loadMatches(false), and the RefreshLayout argument is ignored.
 */
package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class MatchRefreshListener implements OnLoadMoreListener {

    public final MatchActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        activity.loadMatches(false);
    }

    public MatchRefreshListener(MatchActivity activity) {
        this.activity = activity;
    }
}
