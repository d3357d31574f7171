/*
 * Connects EditProfileActivity's views and click handlers. ButterKnife.bind finds this class by
 * name and calls its constructor with the activity and its decor view. Each view is looked up by
 * id and cast to the field type, and Utils.findRequiredView throws if the layout lacks the id,
 * naming the field or method in the message. Clicks go through DebouncingOnClickListener, which
 * drops clicks that arrive in quick succession, so a double tap does not open two dialogs.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CustomItemLayout;

public class EditProfileActivity_ViewBinding implements Unbinder {
  public View editAvatarView;
  public View genderView;
  public View heightView;
  public View weightView;
  public View birthdayView;
  public View backView;
  public View nicknameView;

  public EditProfileActivity_ViewBinding(final EditProfileActivity activity, View source) {
    activity.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    activity.sdvUserAvatar = Utils.castView(Utils.findRequiredView(source, R.id.sdv_user_avatar, "field 'sdvUserAvatar'"), R.id.sdv_user_avatar, "field 'sdvUserAvatar'", CustomImageView.class);
    View view;
    // The avatar row gets no field on the activity; only its click is wired, to onEditAvatar.
    view = Utils.findRequiredView(source, R.id.ctl_edit_avatar, "field 'ctlEditAvatar' and method 'onEditAvatar'");
    ConstraintLayout editAvatarLayout = Utils.castView(view, R.id.ctl_edit_avatar, "field 'ctlEditAvatar'", ConstraintLayout.class);
    editAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditAvatar(v);
      }
    });
    activity.tvNickname = Utils.castView(Utils.findRequiredView(source, R.id.tv_nickname, "field 'tvNickname'"), R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    // One lookup serves both the field and the click, so ctlGender is the view that calls
    // onEditGender. The height, weight and birthday rows below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.ctl_gender, "field 'ctlGender' and method 'onEditGender'");
    activity.ctlGender = Utils.castView(view, R.id.ctl_gender, "field 'ctlGender'", CustomItemLayout.class);
    genderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditGender(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctl_height, "field 'ctlHeight' and method 'onEditHeight'");
    activity.ctlHeight = Utils.castView(view, R.id.ctl_height, "field 'ctlHeight'", CustomItemLayout.class);
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditHeight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctl_body_weight, "field 'ctlBodyWeight' and method 'onEditBodyWeight'");
    activity.ctlBodyWeight = Utils.castView(view, R.id.ctl_body_weight, "field 'ctlBodyWeight'", CustomItemLayout.class);
    weightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditBodyWeight(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctl_birthday, "field 'ctlBirthday' and method 'onEditBirthday'");
    activity.ctlBirthday = Utils.castView(view, R.id.ctl_birthday, "field 'ctlBirthday'", CustomItemLayout.class);
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditBirthday(v);
      }
    });
    // The back and nickname rows are bound only for clicks and set no field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ctl_edit_nickname, "method 'onEditNickname'");
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onEditNickname(v);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
