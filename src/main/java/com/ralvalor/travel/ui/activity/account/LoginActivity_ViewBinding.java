/*
 * Connects LoginActivity to its layout. The constructor fills the four field views after
 * ButterKnife checks that each exists and has the declared type, then attaches debouncing click
 * listeners that forward to the activity's handlers. Every clickable view is kept in a field so
 * that unbind can remove its listener and drop the reference. The constructor must run after the
 * layout is set, because each lookup is required and throws otherwise.
 */
package com.ralvalor.travel.ui.activity.account;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CommonEditLayout;

public class LoginActivity_ViewBinding implements Unbinder {
    public View viewBack;
    public View viewUserRule;
    public View viewPrivacyRule;
    public View viewLogin;
    public View viewLoginWeixin;
    public View viewLoginQq;
    public View viewLoginSina;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        View view;
        // A missing view, or one of another class, makes ButterKnife throw, with the description
        // string naming the field in the message.
        target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.celMobileNum = Utils.castView(Utils.findRequiredView(source, R.id.cel_mobile_num, "field 'celMobileNum'"), R.id.cel_mobile_num, "field 'celMobileNum'", CommonEditLayout.class);
        target.celVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.cel_verification_code, "field 'celVerificationCode'"), R.id.cel_verification_code, "field 'celVerificationCode'", CommonEditLayout.class);
        target.cbAgree = Utils.castView(Utils.findRequiredView(source, R.id.cb_agree, "field 'cbAgree'"), R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        viewBack = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread has run
        // again, so a quick double tap on any bound view triggers only one handler call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
        // Both agreement links share onClickText, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.tv_user_rule, "method 'onClickText'");
        viewUserRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickText(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_rule, "method 'onClickText'");
        viewPrivacyRule = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickText(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_login, "method 'onLogin'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // onLogin takes no argument, so the clicked view is dropped here.
                target.onLogin();
            }
        });
        // All three social buttons pass the clicked view to onThirdPartyLogin, which maps its id
        // to a platform.
        view = Utils.findRequiredView(source, R.id.tv_login_weixin, "method 'onThirdPartyLogin'");
        viewLoginWeixin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThirdPartyLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_qq, "method 'onThirdPartyLogin'");
        viewLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThirdPartyLogin(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_sina, "method 'onThirdPartyLogin'");
        viewLoginSina = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onThirdPartyLogin(v);
            }
        });
    }

    @Override
    public void unbind() {
        // Each listener is cleared before its view field is nulled; the target's bound field views
        // are left in place.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewUserRule.setOnClickListener(null);
        viewUserRule = null;
        viewPrivacyRule.setOnClickListener(null);
        viewPrivacyRule = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewLoginWeixin.setOnClickListener(null);
        viewLoginWeixin = null;
        viewLoginQq.setOnClickListener(null);
        viewLoginQq = null;
        viewLoginSina.setOnClickListener(null);
        viewLoginSina = null;
    }
}
