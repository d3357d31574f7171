package app.player.control;

/**
 * Listener that a page hands to MCPlayerView.setMCVideoPlayerListener. It declares no methods:
 * the player reads the page through the implementation (PlayVideoPlayerListener).
 */
public interface PlayerCallback {
}
