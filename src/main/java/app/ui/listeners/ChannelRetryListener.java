/*
 * Reloads the channel fragment when the status view asks for a retry, with the same loadData(true)
 * call as a pull-to-refresh. retryAll is not read.
 */
package app.ui.listeners;

import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.ui.fragment.ChannelFragment;

public final class ChannelRetryListener implements StatusView.OnLoadingListener {
    public ChannelRetryListener(ChannelFragment fragment) {
        this.fragment = fragment;
    }

    public final ChannelFragment fragment;

    @Override
    public final void onRetry(boolean retryAll) {
        fragment.loadData(true);
    }
}
