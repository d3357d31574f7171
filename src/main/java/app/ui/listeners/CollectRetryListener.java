/*
 * Reloads the collect fragment when the status view asks for a retry, with the same loadData(true)
 * call as a pull-to-refresh. retryAll is not read.
 */
package app.ui.listeners;

import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.ui.fragment.CollectFragment;

public final class CollectRetryListener implements StatusView.OnLoadingListener {
    public CollectRetryListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    public final CollectFragment fragment;

    @Override
    public final void onRetry(boolean retryAll) {
        fragment.loadData(true);
    }
}
