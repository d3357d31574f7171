/*
 * When the nickname dialog closes, this posts a HideKeyboardRunnable on the nickname field so the
 * soft keyboard is hidden 200 milliseconds later.
 */
package app.ui.dialog.callback;

import android.content.DialogInterface;

import com.ralvalor.travel.common.widget.EditTextDialogFragment;

/**
 * {@link EditTextDialogFragment}的dismiss回调
 */
public final class EditDialogDismissListener implements DialogInterface.OnDismissListener {
    public final EditTextDialogFragment fragment;

    public EditDialogDismissListener(EditTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        // The delay is in milliseconds, and the runnable checks the fragment's state only when it
        // actually runs.
        fragment.etNickname.postDelayed(
                new HideKeyboardRunnable(fragment),
                200
        );
    }
}
