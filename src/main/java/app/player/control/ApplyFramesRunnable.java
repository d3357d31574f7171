/*
 * On the target's handler thread, runs the optional beforeRun hook first, then hands the frames,
 * view, afterRun, start index 0 and handler to y.showFrame.
 */
package app.player.control;

import a.w.y;

import java.util.List;

public class ApplyFramesRunnable implements Runnable {

    public final DrawableTarget target;
    public final List frames;

    public ApplyFramesRunnable(DrawableTarget target, List frames) {
        this.target = target;
        this.frames = frames;
    }

    @Override
    public void run() {
        if (target.beforeRun != null) {
            target.beforeRun.run();
        }
        y.showFrame(frames, target.view, target.afterRun, 0, target.handler);
    }
}
