/*
 * Sends the refresh layout's load-more gesture to the destination screen by calling its
 * loadContent with false. The layout passed to onLoadMore is not used.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.DestinationActivity;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class DestinationLoadMoreListener implements OnLoadMoreListener {
    /**
     * The screen whose content is loaded, set once by the constructor.
     */
    public final DestinationActivity activity;

    public DestinationLoadMoreListener(DestinationActivity activity) {
        this.activity = activity;
    }

    /**
     * Each refresh callback reloads the destination content through loadContent(false).
     */
    @Override
    public final void onLoadMore(RefreshLayout layout) {
        this.activity.loadContent(false);
    }
}
