/*
 * Lets the status view's retry action reload the sport record fragment. It calls loadRecords with
 * true, so a retry asks for the records again from the start of that call's path.
 */
package app.ui.listeners;

import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.ui.fragment.SportRecordFragment;

public final class SportRecordRetryListener implements StatusView.OnLoadingListener {
    public SportRecordRetryListener(SportRecordFragment fragment) {
        this.fragment = fragment;
    }

    public final SportRecordFragment fragment;

    @Override
    public final void onRetry(boolean retryAll) {
        // Same loadRecords(true) call as SportRecordRefreshListener; retryAll is not read.
        fragment.loadRecords(true);
    }
}
