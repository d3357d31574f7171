/*
 * StatusView retry hook for MatchVideoActivity. It calls loadVideos(true) whatever the empty flag
 * says, like the pull-to-refresh path.
 */
package app.ui.callbacks.match;

import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.ui.activity.match.MatchVideoActivity;

public final class MatchVideoRetryListener implements StatusView.OnLoadingListener {

    public final MatchVideoActivity activity;

    @Override
    public final void onRetry(boolean empty) {
        activity.loadVideos(true);
    }

    public MatchVideoRetryListener(MatchVideoActivity activity) {
        this.activity = activity;
    }
}
