/*
 * Player callback for the play screen. It holds the activity so PlayVideoReplyCloseListener can
 * reach it.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.PlayVideoActivity;

import app.player.control.PlayerCallback;

public class PlayVideoPlayerListener implements PlayerCallback {

    public final PlayVideoActivity activity;

    public PlayVideoPlayerListener(PlayVideoActivity activity) {
        this.activity = activity;
    }
}
