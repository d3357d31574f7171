/*
 * Contract for a playback control overlay: showing with or without a timeout, hiding, anchoring,
 * enabling, and binding to a MediaPlayerControl.
 */
package app.video.player;

import android.view.View;
import android.widget.MediaController;

public interface IMediaController {

    public void hide();

    public boolean isShowing();

    public void setAnchorView(View view);

    public void setEnabled(boolean enabled);

    public void setMediaPlayer(MediaController.MediaPlayerControl player);

    public void show();

    public void show(int timeout);

}
