/*
 * A single shared dialog button listener whose only action is to dismiss the dialog it was clicked
 * in.
 */
package app.travel.callback;

import android.content.DialogInterface;

public final class PublishExitCancelListener implements DialogInterface.OnClickListener {
    public static final PublishExitCancelListener INSTANCE = new PublishExitCancelListener();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
