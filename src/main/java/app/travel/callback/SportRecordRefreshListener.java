/*
 * Retry handler for the sport record status view. It reloads the records through
 * loadRecords(true), whatever value retryAll carries.
 */
package app.travel.callback;

import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.ui.activity.SportRecordActivity;

/**
 * 刷新错误码事件监听
 */
public final class SportRecordRefreshListener implements StatusView.OnLoadingListener {
    public final SportRecordActivity activity;

    public SportRecordRefreshListener(SportRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRetry(boolean retryAll) {
        activity.loadRecords(true);
    }
}
