/*
 * Checks whether the view still shows this frame's drawable and, if so, uses markLoaded on the
 * next frame to decide whether to call y.showFrame for the given index now.
 */
package app.player.control;

import a.w.y;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import java.util.List;

public final class DrawableCheckRunnable implements Runnable {

    public final List frames;
    public final View view;
    public final Frame frame;
    public final Frame nextFrame;
    public final Runnable callback;
    public final int index;
    public final Handler handler;

    public DrawableCheckRunnable(View view, Frame frame, Frame nextFrame,
                          List frames, Runnable applyFramesRunnable, int index, Handler handler) {
        this.view = view;
        this.frame = frame;
        this.nextFrame = nextFrame;
        this.frames = frames;
        this.callback = applyFramesRunnable;
        this.index = index;
        this.handler = handler;
    }

    @Override
    public void run() {
        // Compares by identity against the ImageView content or, for other views, the background;
        // any other drawable stops the chain here.
        boolean isFrameDisplaying = (view instanceof ImageView) ? (((ImageView) view).getDrawable() == frame.drawable)
                : (view.getBackground() == frame.drawable);
        if (isFrameDisplaying) {
            // True means the next frame was already marked loaded; false leaves it marked, so
            // whichever code marks it next sees true.
            if (nextFrame.markLoaded()) {
                y.showFrame(frames, view, callback, index, handler);
            } else {
                // 下一帧未加载完, 标识
            }
        }
    }
}
