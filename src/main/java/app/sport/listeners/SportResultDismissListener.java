/*
 * Dialog button handler that dismisses the dialog whatever button was pressed.
 */
package app.sport.listeners;

import android.content.DialogInterface;

public final class SportResultDismissListener implements DialogInterface.OnClickListener {
    /**
     * One shared instance serves every dialog, since the class keeps no state.
     */
    public final static SportResultDismissListener instance = new SportResultDismissListener();
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
