/*
 * Load-more handler for the sport record list that only calls activity.loadRecords(false). The
 * RefreshLayout argument is not used.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.SportRecordActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public final class SportRecordLoadMoreListener implements OnLoadMoreListener {
    public final SportRecordActivity activity;

    public SportRecordLoadMoreListener(SportRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadMore(RefreshLayout it) {
        activity.loadRecords(false);
    }
}
