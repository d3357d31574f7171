/*
 * Hides the reply panel and resumes playback. It reaches the play screen through the activity held
 * by the given PlayVideoPlayerListener.
 */
package app.travel.callback;

import android.view.View;

public final class PlayVideoReplyCloseListener implements View.OnClickListener {
    public final PlayVideoPlayerListener listener;

    public PlayVideoReplyCloseListener(PlayVideoPlayerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onClick(View it) {
        //点击关闭评论
        listener.activity.ctlReply.setVisibility(View.GONE);
        listener.activity.mcPlayerView.startPlayback();
    }
}
