/*
 * Click listener that always asks the player to leave full screen, without checking its current
 * mode.
 */
package app.player.control;

import android.view.View;

import com.ralvalor.playkit.MCPlayerView;

public final class PlayerClickListener implements View.OnClickListener {

    public final MCPlayerView player;

    public PlayerClickListener(MCPlayerView player) {
        this.player = player;
    }

    @Override
    public void onClick(View view) {
        player.exitFullScreen();

    }
}
