/*
 * Binds and clears the dialog's two TextView fields. The constructor looks up each view by id and
 * fails if it is missing or is not a TextView. unbind sets the fields to null and rejects a second
 * call.
 */
package com.ralvalor.travel.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class PrivacyAgreementDialog_ViewBinding implements Unbinder {
    private PrivacyAgreementDialog target;

    public PrivacyAgreementDialog_ViewBinding(PrivacyAgreementDialog target, View view) {
        this.target = target;
        target.tvPrivacyContent = Utils.castView(Utils.findRequiredView(view, R.id.tv_privacy_content, "field 'tvPrivacyContent'"), R.id.tv_privacy_content, "field 'tvPrivacyContent'", TextView.class);
        target.tvAgree = Utils.castView(Utils.findRequiredView(view, R.id.tv_agree, "field 'tvAgree'"), R.id.tv_agree, "field 'tvAgree'", TextView.class);
    }

    @Override
    public void unbind() {
        PrivacyAgreementDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any later unbind call throw instead of clearing twice.
        this.target = null;
        target.tvPrivacyContent = null;
        target.tvAgree = null;
    }
}
