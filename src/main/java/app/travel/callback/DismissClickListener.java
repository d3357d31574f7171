/*
 * Dialog button handler that only closes the dialog. It holds no state, so the one shared INSTANCE
 * can be reused.
 */
package app.travel.callback;

import android.content.DialogInterface;

/**
 * 取消注销账号
 */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public static final DismissClickListener INSTANCE = new DismissClickListener();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
