/*
 * Pull-to-refresh handler for the destination page. It ignores the layout it is given and reloads
 * the content through loadContent(true).
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.DestinationActivity;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 下拉刷新监听器
 */
public final class DestinationRefreshListener implements OnRefreshListener {
    public final DestinationActivity activity;

    public DestinationRefreshListener(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        activity.loadContent(true);
    }
}
