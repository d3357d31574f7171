/*
 * Starts the app as a launcher would and follows it from screen to screen until it stops moving
 * on, printing each activity reached and saving a screenshot of it. It finds the single launcher
 * activity in the manifest, then for each activity builds it with setup and visible, runs the main
 * looper until the activity starts another, finishes or 20 seconds pass, draws it to a PNG and
 * goes on with the intent it started. The loop ends when an activity starts none. waitFor and the
 * server come from AppTestCase.
 */
package com.ralvalor.travel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start command (mvn test -Pstart): runs the API server stand-in, launches the activity of
 * the manifest's launcher entry and follows the app from activity to activity until it settles on
 * the home screen, printing each one and saving its screenshot under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart extends AppTestCase {

    @Test
    public void start() throws Exception {
        System.out.println("API server stand-in at " + server.url());
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        // Exactly one launcher entry must match; with none or several there would be no single
        // start.
        assertEquals(1, entries.size());
        // Setting an explicit component gives the intent the class name that the loop reads at its
        // first step.
        launch.setClassName(entries.get(0).activityInfo.packageName, entries.get(0).activityInfo.name);

        Intent next = launch;
        Activity activity = null;
        // step numbers the screenshots in order, e.g. 01-Name.png, then 02-Name.png.
        for (int step = 1; next != null; step++) {
            // The class is loaded by the name in the intent's component; asSubclass throws if it
            // is no Activity.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // visible() attaches the window, so its decor view can be drawn for the screenshot.
            activity = Robolectric.buildActivity(type, next).setup().visible().get();
            System.out.println("Reached " + type.getSimpleName());
            Activity current = activity;
            // The splash's countdown and banner request run on their own; wait until it moves on.
            long end = System.currentTimeMillis() + 20000;
            Intent started = null;
            // Stops at the first started intent, once the activity is finishing, or at the
            // deadline.
            while (started == null && !current.isFinishing() && System.currentTimeMillis() < end) {
                // A condition that always holds makes waitFor idle the main looper once and
                // return.
                waitFor(() -> true);
                started = shadowOf(current).getNextStartedActivity();
                // The sleep gives the app's background work, such as network answers, real time to
                // arrive.
                Thread.sleep(100);
            }
            if (started == null) {
                // One last check for an activity that finished or ran out of time while its start
                // was still unread.
                started = shadowOf(current).getNextStartedActivity();
            }
            waitFor(() -> true);
            screenshot(current, String.format("%02d-%s.png", step, type.getSimpleName()));
            // A null intent ends the loop, leaving activity as the last screen reached.
            next = started;
        }
        System.out.println("Settled on " + activity.getClass().getSimpleName());
    }

    /** Draws the activity's window into target/screens/NAME. */
    static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // 720 by 1280 pixels is the configured 360dp by 640dp at xhdpi, where one dp is two
        // pixels.
        int width = 720;
        int height = 1280;
        // Measuring and laying out with exact specs gives the window that size before it is drawn.
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  screenshot " + file.getPath());
    }
}
