/*
 * Dialog button handler that closes the sport result screen.
 */
package app.sport.listeners;

import android.content.DialogInterface;

import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

public final class SportResultFinishListener implements DialogInterface.OnClickListener {
    public final SportResultActivity activity;

    public SportResultFinishListener(SportResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The pressed button is ignored; any button closes the activity.
        activity.finish();
    }
}
