/*
 * Wires SettingsProfileActivity's annotated fields and click handlers to its layout.
 * ButterKnife.bind constructs it with the activity and the decor view; each lookup fails if the id
 * is missing, and each result is cast to the field's type. Clicks pass through debouncing
 * listeners, so a click that follows another before the main thread re-enables clicks is dropped.
 * The clickable views are kept in fields, and unbind does nothing.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CommonEditLayout;

public class SettingsProfileActivity_ViewBinding implements Unbinder {

    public SettingsProfileActivity_ViewBinding(final SettingsProfileActivity target, View source) {

        target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.tvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        // One lookup serves both the sdvAvatar field and the onEditAvatar click listener, so the
        // avatar image itself is the edit button.
        View view = Utils.findRequiredView(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onEditAvatar'");
        target.sdvAvatar = Utils.castView(view, R.id.sdv_avatar, "field 'sdvAvatar'", CustomImageView.class);
        avatarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onEditAvatar(clicked);
            }
        });
        target.celNickname = Utils.castView(Utils.findRequiredView(source, R.id.cel_nickname, "field 'celNickname'"), R.id.cel_nickname, "field 'celNickname'", CommonEditLayout.class);
        // The back and submit views have no fields; they are looked up only to attach listeners,
        // and the view variable is reused for each.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onBackClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // onSubmit takes no argument, so the clicked view is not passed on.
                target.onSubmit();
            }
        });
    }

    public View avatarView;
    public View backView;
    public View submitView;

    @Override
    public void unbind() {}
}
