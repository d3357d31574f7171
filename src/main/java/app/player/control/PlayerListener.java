/*
 * Counts surface changes in the player's bufferCount. When a surface is created after at least one
 * change, a pending autoplay flag is consumed; otherwise the count is reset and loading cleared.
 */
package app.player.control;

import com.ralvalor.playkit.MCPlayerView;

import app.video.player.IRenderView;

public class PlayerListener implements IRenderView.RenderCallback {
    public final MCPlayerView player;
    public PlayerListener(MCPlayerView player){
        this.player=player;
    }
    @Override
    public void onSurfaceCreated(IRenderView.RenderHolder holder) {
        if (player.bufferCount != 0) {
            // Autoplay is consumed once and the count kept, so a later creation takes the reset
            // branch.
            if (player.autoPlayEnabled) {
                player.autoPlayEnabled = false;
            }else {
                player.bufferCount = 0;
                player.loadState = 1;
                player.setLoadingState(false, 0);
            }
        }

    }

    @Override
    public void onSurfaceChanged(IRenderView.RenderHolder holder, int w, int h) {
        player.bufferCount++;
    }

    @Override
    public void onSurfaceSizeChanged(IRenderView.RenderHolder holder, int format, int w, int h) {
    }
}
