/*
 * Implements OnLoadMoreListener for MatchVideoActivity. Each load-more gesture calls
 * activity.loadVideos(false), unlike refresh and retry, which pass true.
 */
package app.ui.callbacks.match;

import com.ralvalor.travel.ui.activity.match.MatchVideoActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class MatchVideoRefreshListener implements OnLoadMoreListener {

    public final MatchVideoActivity activity;

    @Override
    public final void onLoadMore(RefreshLayout layout) {
        activity.loadVideos(false);
    }

    public MatchVideoRefreshListener(MatchVideoActivity activity) {
        this.activity = activity;
    }
}
