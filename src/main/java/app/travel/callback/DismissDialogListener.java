/*
 * Dialog button handler that only dismisses the dialog; it holds no state, so the single INSTANCE
 * is shared.
 */
package app.travel.callback;

import android.content.DialogInterface;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
