package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CommonEditLayout;

/**
 * Copies views from source into target's fields and attaches its click handlers. Every id used
 * here must exist in the inflated layout.
 */
public class SettingsProfileActivity_ViewBinding implements Unbinder {

    public SettingsProfileActivity_ViewBinding(final SettingsProfileActivity target, View source) {

        target.tvPageTitle = c_2.a(c_2.b(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
        target.tvRight = c_2.a(c_2.b(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
        // A single lookup serves both the sdvAvatar field and the onEditAvatar click target.
        View view = c_2.b(source, R.id.sdv_avatar, "field 'sdvAvatar' and method 'onEditAvatar'");
        target.sdvAvatar = c_2.a(view, R.id.sdv_avatar, "field 'sdvAvatar'", CustomImageView.class);
        avatarView = view;
        view.setOnClickListener(new b_2() {
            public void a(View clicked) {
                target.onEditAvatar(clicked);
            }
        });
        target.celNickname = c_2.a(c_2.b(source, R.id.cel_nickname, "field 'celNickname'"), R.id.cel_nickname, "field 'celNickname'", CommonEditLayout.class);
        view = c_2.b(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new b_2() {
            public void a(View clicked) {
                target.onBackClick(clicked);
            }
        });
        view = c_2.b(source, R.id.bt_submit, "method 'onSubmit'");
        submitView = view;
        view.setOnClickListener(new b_2() {
            public void a(View clicked) {
                // onSubmit takes no View, so the clicked view is dropped.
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
