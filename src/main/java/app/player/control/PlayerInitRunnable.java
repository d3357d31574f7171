/*
 * Runnable kept as one shared static instance; run reads the player's static instance into a
 * local.
 */
package app.player.control;

import com.ralvalor.playkit.MCPlayerView;

public final class PlayerInitRunnable implements Runnable {

    public static final PlayerInitRunnable instance = new PlayerInitRunnable();

    @Override
    public void run() {
        MCPlayerView view = MCPlayerView.instance;
    }
}
