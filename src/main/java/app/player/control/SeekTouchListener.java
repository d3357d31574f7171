/*
 * Passes every touch to the player's gesture detector. On finger lift it hides the helper in
 * full-screen mode, commits a pending gesture seek and resets the scroll state. Returning
 * controlEnabled decides whether events are consumed.
 */
package app.player.control;

import android.view.MotionEvent;
import android.view.View;

import com.ralvalor.playkit.MCPlayerView;
import com.ralvalor.playkit.ScrollState;

public final class SeekTouchListener implements View.OnTouchListener {

    public final MCPlayerView player;

    public SeekTouchListener(MCPlayerView player) {
        this.player = player;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        player.gestureDetector.onTouchEvent(motionEvent);
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            if (player.videoMode == MCPlayerView.VideoMode.FULL_SCREEN)
                if (player.helper != null) player.helper.hide();
            // 全屏手势快进或快退，放开后才准确回到指定播放位置
            if (player.tvPreviewTime.getVisibility() == View.VISIBLE) {
                player.tvPreviewTime.setVisibility(View.GONE);
                // A visible preview marks a gesture seek; the target is the bar's percent of
                // duration, capped 5000 ms before the end, so 100% of 60000 gives 55000.
                int newPosition = player.duration * player.sbVideoProgress.getProgress() / 100;
                int maxPosition = player.duration - 5000;
                if (newPosition > maxPosition) {
                    newPosition = maxPosition;
                }
                player.mYfPlayerKit.seekTo(newPosition);
            }
            //松开的时候重置ScrollState
            player.scrollState = ScrollState.SCROLL_IDLE;
        }
        return player.controlEnabled;
    }

}
