/*
 * Leaves the launcher for the main screen when the clicked view fires.
 */
package app.travel.callback;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.ui.activity.LauncherActivity;
import com.ralvalor.travel.ui.activity.MainActivity;

public final class LauncherEnterClickListener implements View.OnClickListener {

    public final LauncherActivity activity;

    public LauncherEnterClickListener(LauncherActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onClick(View it) {
        // When disposable is set and not yet disposed, it is disposed before leaving
        // the launcher.
        if (activity.disposable != null && !activity.disposable.isDisposed()) {
            activity.disposable.dispose();
        }

        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);
        activity.startActivity(intent);
        // Finishing the launcher after starting MainActivity removes it from the back stack, so
        // pressing Back on the main screen does not return here.
        activity.finish();
    }
}
