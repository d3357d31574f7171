package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

/**
 * Assigns PersonalCenterActivity's bound views and wires seven click listeners. Each listener
 * forwards the clicked view to the matching method.
 */
public class PersonalCenterActivity_ViewBinding implements Unbinder {
  public View avatarView;
  public View nicknameView;
  public View sportView;
  public View collectView;
  public View editInfoView;
  public View backView;
  public View settingsView;

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    View view;
    target.tvPageTitle = c_2.a(c_2.b(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    // The avatar, nickname and edit-info views all route to onEditInfoClick, so the whole header
    // opens either the editor or login.
    view = c_2.b(source, R.id.civ_user_avatar, "field 'civUserAvatar' and method 'onEditInfoClick'");
    target.civUserAvatar = c_2.a(view, R.id.civ_user_avatar, "field 'civUserAvatar'", CustomImageView.class);
    avatarView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onEditInfoClick(clickedView);
      }
    });
    view = c_2.b(source, R.id.tv_user_nickname, "field 'tvUserNickname' and method 'onEditInfoClick'");
    target.tvUserNickname = c_2.a(view, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onEditInfoClick(clickedView);
      }
    });
    c_2.a(c_2.b(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
    // The sport and collect listeners call the same methods onCreate uses for the first tab, so a
    // click and startup take one path.
    view = c_2.b(source, R.id.tv_sport, "field 'tvSport' and method 'onSportRecordClick'");
    target.tvSport = c_2.a(view, R.id.tv_sport, "field 'tvSport'", TextView.class);
    sportView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onSportRecordClick(clickedView);
      }
    });
    view = c_2.b(source, R.id.tv_collect, "field 'tvCollect' and method 'onCollectClick'");
    target.tvCollect = c_2.a(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onCollectClick(clickedView);
      }
    });
    view = c_2.b(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onEditInfoClick'");
    target.tvEditInfo = c_2.a(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    editInfoView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onEditInfoClick(clickedView);
      }
    });
    // Back and settings have no fields; only their views and listeners are kept.
    view = c_2.b(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onBackClick(clickedView);
      }
    });
    view = c_2.b(source, R.id.iv_settings, "method 'onSettingsClick'");
    settingsView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onSettingsClick(clickedView);
      }
    });
  }
}
