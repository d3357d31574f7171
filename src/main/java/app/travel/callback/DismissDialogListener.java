package app.travel.callback;

import android.content.DialogInterface;

import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;

/**
 * Shared instance that only closes the dialog, whatever button was pressed.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int code = UpdateClickPointActivity.NO_ERROR_CODE;
        dialog.dismiss();
    }
}
