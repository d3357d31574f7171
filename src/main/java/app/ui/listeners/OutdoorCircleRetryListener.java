/*
 * Reloads the outdoor circle fragment when the status view asks for a retry. Unlike the channel
 * and collect retry listeners, its loadData takes no flag; retryAll is not read.
 */
package app.ui.listeners;

import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.ui.fragment.OutdoorCircleFragment;

public final class OutdoorCircleRetryListener implements StatusView.OnLoadingListener {
    public OutdoorCircleRetryListener(OutdoorCircleFragment fragment) {
        this.fragment = fragment;
    }

    public final OutdoorCircleFragment fragment;

    @Override
    public final void onRetry(boolean retryAll) {
        fragment.loadData();
    }
}
