/*
 * Handles the agree button of the privacy dialog. When the dialog has a listener, it stores the
 * "policy" flag as true and reports the grant to MobSDK; in every case it then dismisses the
 * dialog.
 */
package app.privacy;

import a.w.y;

import android.content.SharedPreferences;
import android.view.View;

import com.mob.MobSDK;
import com.ralvalor.travel.common.PrivacyAgreementDialog;

/**
 * 隐私协议 - 点击事件监听器
 */
public final class PrivacyAgreeClickListener implements View.OnClickListener {
    public final PrivacyAgreementDialog dialog;

    public PrivacyAgreeClickListener(PrivacyAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {

        if (dialog.listener != null) {

            // 记录用户已同意隐私协议
            SharedPreferences.Editor editor = y.getPreferences().preferences.edit();
            editor.putBoolean("policy", true);
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background.
            editor.apply();

            MobSDK.submitPolicyGrantResult(true, null);
        }

        dialog.dismiss();
    }

}
