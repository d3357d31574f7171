package app.travel.callback;

import com.ralvalor.travel.ui.activity.DestinationActivity;

/**
 * 下拉刷新监听器
 */
public final class DestinationRefreshListener implements d.i.a.b.g.c_2 {
    public final DestinationActivity activity;

    public DestinationRefreshListener(DestinationActivity activity) {
        this.activity = activity;
    }

    /**
     * Pull-to-refresh reloads the destination data with true.
     */
    @Override
    public final void a(d.i.a.b.c.i_2 refreshLayout) {
        activity.loadData(true);
    }
}
