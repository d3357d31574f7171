/*
 * Toggles full screen on click. If the player reports a full-screen layout, it exits. Otherwise it
 * swaps the button icon to the small-screen image and posts a VideoFullScreenPlayEvent, with
 * isFullScreen set, on the default EventBus.
 */
package app.player.control;

import android.view.View;

import com.ralvalor.playkit.MCPlayerView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.event.VideoFullScreenPlayEvent;

import org.greenrobot.eventbus.EventBus;

public final class FullScreenClickListener implements View.OnClickListener {

    public final MCPlayerView player;

    public FullScreenClickListener(MCPlayerView player) {
        this.player = player;

    }

    @Override
    public void onClick(View view) {
        if (player.fullScreenLayout) {
            player.exitFullScreen();
        } else {
            player.mFullScreenView.setImageResource(R.drawable.ic_video_small_screen);
            VideoFullScreenPlayEvent videoFullScreenPlayEvent = new VideoFullScreenPlayEvent();
            videoFullScreenPlayEvent.isFullScreen = true;
            EventBus.getDefault().post(videoFullScreenPlayEvent);
        }
    }
}
