package app.travel.callback;

import android.content.DialogInterface;

public final class DismissDialogListener2 implements DialogInterface.OnClickListener {
    /**
     * A single shared instance for buttons that only need to close their dialog.
     */
    public static final DismissDialogListener2 INSTANCE = new DismissDialogListener2();

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
    }
}
