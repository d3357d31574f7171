/*
 * On click, pauses a playing player kit and shows the play icon, or otherwise calls startPlayback;
 * only the pause branch sets an icon here.
 */
package app.player.control;

import android.view.View;

import com.ralvalor.playkit.MCPlayerView;
import com.ralvalor.travel.R;

public final class PlayPauseClickListener implements View.OnClickListener {

    public final MCPlayerView player;

    public PlayPauseClickListener(MCPlayerView player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        if (player.mYfPlayerKit.isPlaying()) {
            player.mYfPlayerKit.pause();
            player.mPlayView.setBackgroundResource(R.drawable.ic_video_status_play);
        } else {
            player.startPlayback();
        }
    }
}
