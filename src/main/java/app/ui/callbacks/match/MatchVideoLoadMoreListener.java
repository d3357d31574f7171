/*
 * Implements OnRefreshListener. Each pull-to-refresh on MatchVideoActivity's layout calls
 * activity.loadVideos(true), the same argument the retry hook uses, while load-more passes false.
 */
package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchVideoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public final class MatchVideoLoadMoreListener implements OnRefreshListener {

    public final MatchVideoActivity activity;

    @Override
    public final void onRefresh(RefreshLayout layout) {
        activity.loadVideos(true);
    }

    public MatchVideoLoadMoreListener(MatchVideoActivity activity) {
        this.activity = activity;
    }
}
