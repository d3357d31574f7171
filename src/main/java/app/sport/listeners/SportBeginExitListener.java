/*
 * Dialog button handler that stops the running sport and closes the begin screen.
 */
package app.sport.listeners;

import android.content.DialogInterface;

import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

public final class SportBeginExitListener implements DialogInterface.OnClickListener {
    public final SportBeginActivity activity;

    public SportBeginExitListener(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Pause runs first, then finishSport, then finish() closes the activity; the pressed
        // button is ignored.
        SportBeginActivity $this = this.activity;
        $this.pauseSport();
        $this.finishSport();
        $this.finish();
    }
}
