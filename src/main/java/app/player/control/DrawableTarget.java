/*
 * Bundles the view frames play into, the handler whose thread receives them, a hook run before
 * playback and one passed on as the showFrame callback.
 */
package app.player.control;

import android.os.Handler;
import android.view.View;

public final class DrawableTarget implements FrameTarget {

    public final View view;
    public final Handler handler;
    public final Runnable beforeRun;
    public final Runnable afterRun;

    public DrawableTarget(View view, Handler handler, Runnable beforeRun, Runnable afterRun) {
        this.view = view;
        this.handler = handler;
        this.beforeRun = beforeRun;
        this.afterRun = afterRun;
    }
}
