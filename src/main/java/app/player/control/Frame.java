package app.player.control;

import android.graphics.drawable.Drawable;

/**
 * loaded starts false. It is set by whichever of decoding or displaying completes first.
 */
public class Frame {
    public boolean loaded;
    public Drawable drawable;
    public byte[] data;
    public int duration;

    public Frame() {
        loaded = false;
    }

    /**
     * Sets loaded and tells whether it was set already, in one step, so that of the decode and the
     * display check exactly one finds the other done.
     */
    public synchronized boolean markLoaded() {
        boolean wasLoaded = loaded;
        loaded = true;
        return wasLoaded;
    }
}
