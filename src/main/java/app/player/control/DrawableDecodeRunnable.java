/*
 * Decodes one frame's bytes into a BitmapDrawable with the view's resources, then uses
 * Frame.markLoaded as a hand-off. If the flag was already set, this runnable posts y.showFrame for
 * its index; if not, it only sets the flag.
 */
package app.player.control;

import a.w.y;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.View;

import java.util.List;

public final class DrawableDecodeRunnable implements Runnable {

    public final Frame frame;
    public final Runnable callback;
    public final List frames;
    public final Handler handler;
    public final int index;
    public final View view;

    public DrawableDecodeRunnable(Frame frame, View view, Handler handler,
                           List frames, Runnable loadNextFrameRunnable, int index) {
        this.frame = frame;
        this.view = view;
        this.handler = handler;
        this.frames = frames;
        this.callback = loadNextFrameRunnable;
        this.index = index;
    }

    @Override
    public void run() {
        // decodeByteArray returns null for bytes it cannot decode, giving a BitmapDrawable with no
        // bitmap instead of an exception.
        frame.drawable = new BitmapDrawable(view.getContext().getResources(),
                BitmapFactory.decodeByteArray(frame.data, 0, frame.data.length));
        if (frame.markLoaded()) {
            // Advancing is posted, so y.showFrame runs on the animation handler's thread.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    y.showFrame(frames, view, callback, index, handler);
                }
            });
        } else {
            // buffer显示后，标记
        }
    }
}
