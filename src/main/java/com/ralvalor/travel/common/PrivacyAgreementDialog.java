/*
 * Shows the privacy agreement as a dialog that neither back press nor an outside tap can cancel.
 * It turns two fixed ranges of its text into PrivacyLinkSpan links, wires the agree and disagree
 * views to their listeners, and stores the close time in preferences when the dialog is dismissed.
 */
package com.ralvalor.travel.common;

import a.w.y;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.main.framework.data.PreferenceStore;
import app.privacy.PrivacyAgreeClickListener;
import app.privacy.PrivacyLinkSpan;
import app.privacy.PrivacyNoticeClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralvalor.travel.R;

public class PrivacyAgreementDialog extends DialogFragment {

    @BindView(R.id.tv_privacy_content)
    public TextView tvPrivacyContent;
    @BindView(R.id.tv_agree)
    public TextView tvAgree;

    public PrivacyCallback listener;

    public View dialogView;

    public interface PrivacyCallback {

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        // Both cancel flags are off, so the dialog closes only when it is dismissed from code;
        // onDismiss still runs then.
        final Dialog dialog = new Dialog(requireContext());
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        dialogView = inflater.inflate(R.layout.dialog_privacy_agreement, container, false);
        ButterKnife.bind(this, dialogView);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(tvPrivacyContent.getText());
        PrivacyLinkSpan userRuleSpan = new PrivacyLinkSpan(true, getContext());
        PrivacyLinkSpan privacyPolicySpan = new PrivacyLinkSpan(false, getContext());
        // The offsets are fixed character positions in the layout's text, 14 to 20 and 21 to 27,
        // end-exclusive. setSpan throws if the text is shorter than 27 characters, and rewording
        // the text means updating these numbers.
        spannableString.setSpan(userRuleSpan, 14, 20, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyPolicySpan, 21, 27, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrivacyContent.setText(spannableString);
        // LinkMovementMethod makes the TextView pass taps to clickable spans in its text; without
        // it the spans would not respond.
        tvPrivacyContent.setMovementMethod(LinkMovementMethod.getInstance());
        tvAgree.setOnClickListener(new PrivacyAgreeClickListener(this));
        dialogView.findViewById(R.id.tv_no_agree).setOnClickListener(PrivacyNoticeClickListener.INSTANCE);
        return dialogView;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {

        // 记录隐私协议弹窗关闭的时间（秒）
        PreferenceStore settings = y.getPreferences();
        // Milliseconds divided by 1000 give whole seconds; for example, 12345 ms becomes 12. The
        // value is saved before super.onDismiss runs.
        long timestamp = System.currentTimeMillis() / 1000;
        settings.preferences.edit().putLong("privacy_show_timestamp", timestamp).apply();
        super.onDismiss(dialog);
    }
}
