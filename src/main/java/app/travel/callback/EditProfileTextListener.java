/*
 * Keeps the profile-edit activity as the target for the text-edit dialog's callback; the class
 * declares no callback methods of its own.
 */
package app.travel.callback;

import com.ralvalor.travel.common.widget.EditTextDialogFragment;
import com.ralvalor.travel.ui.activity.EditProfileActivity;

public final class EditProfileTextListener implements EditTextDialogFragment.DialogCallback {
    public final EditProfileActivity activity;

    public EditProfileTextListener(EditProfileActivity activity) {
        this.activity = activity;
    }
}
