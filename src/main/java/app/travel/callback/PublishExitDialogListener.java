/*
 * Closes the publish sport trace screen when its dialog button is clicked. The dialog and the
 * button index are ignored, and finishing the activity is the only action.
 */
package app.travel.callback;

import android.content.DialogInterface;

import com.ralvalor.travel.ui.activity.PublishSportTraceActivity;

public final class PublishExitDialogListener implements DialogInterface.OnClickListener {
    public final PublishSportTraceActivity activity;

    public PublishExitDialogListener(PublishSportTraceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.finish();
    }
}
