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
}
