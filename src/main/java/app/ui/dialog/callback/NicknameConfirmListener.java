/*
 * Confirm button of the nickname dialog. It reads the entered text and rejects empty input with a
 * toast. Otherwise it sends a one-entry map keyed "nickname" to the EditProfileActivity behind the
 * dialog's callback and closes the dialog. Nothing happens when the fragment has no callback.
 */
package app.ui.dialog.callback;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.ralvalor.travel.common.widget.EditTextDialogFragment;
import com.ralvalor.travel.ui.activity.EditProfileActivity;

import app.travel.callback.EditProfileTextListener;

import java.util.HashMap;

/**
 * 昵称确认按钮的点击回调
 */
public final class NicknameConfirmListener implements View.OnClickListener {
    public final EditTextDialogFragment fragment;

    public NicknameConfirmListener(EditTextDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (fragment.callback != null) {
            String input = fragment.etNickname.getText().toString();
            // The callback must be an EditProfileTextListener or this cast throws, and it is used
            // only to reach its activity.
            EditProfileActivity activity = ((EditProfileTextListener) fragment.callback).activity;
            // isEmpty rejects only an empty string, so input made of spaces passes through.
            if (TextUtils.isEmpty(input)) {
                Toast.makeText(activity, "\u6635\u79f0\u4e0d\u80fd\u4e3a\u7a7a", Toast.LENGTH_SHORT).show();
                return;
            } else {
                HashMap<String, String> params = new HashMap<>();
                params.put("nickname", input);
                activity.updateProfile(params);
            }
            // Dismissed once the update is sent; after the empty-input toast it stays open.
            fragment.dismiss();
        }
    }
}
