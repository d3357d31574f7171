/*
 * Writes the controller's 0–255 brightness into its window's layout params, using 10 when the
 * value is zero or negative.
 */
package app.player.control;

import android.view.WindowManager;

public final class BrightnessRunnable implements Runnable {

    public final VolumeBrightnessController controller;

    public BrightnessRunnable(VolumeBrightnessController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        int screenBrightness = controller.brightness > 0 ? controller.brightness : 10;
        WindowManager.LayoutParams lp = controller.window.getAttributes();
        // For example, 128 gives 128 / 255, about 0.5.
        lp.screenBrightness = screenBrightness / 255.0f;
        controller.window.setAttributes(lp);
    }
}
