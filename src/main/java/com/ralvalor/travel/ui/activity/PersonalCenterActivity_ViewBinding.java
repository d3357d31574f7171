/*
 * Connects PersonalCenterActivity to its layout. It fills the activity's six view fields and wires
 * seven click targets; three of them, the avatar, the nickname and the edit label, all lead to
 * onEditInfoClick. Each view stored in a field here is one whose listener unbind later removes.
 * unbind clears the activity's fields and listeners once and throws if called again.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  public View avatarView;
  public View nicknameView;
  public View sportView;
  public View collectView;
  public View editInfoView;
  public View backView;
  public View settingsView;

  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;
    View view;
    target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    // findRequiredView throws IllegalStateException, naming the field and method, if the layout
    // has no such id; castView throws if the view is not a CustomImageView.
    view = Utils.findRequiredView(source, R.id.civ_user_avatar, "field 'civUserAvatar' and method 'onEditInfoClick'");
    target.civUserAvatar = Utils.castView(view, R.id.civ_user_avatar, "field 'civUserAvatar'", CustomImageView.class);
    avatarView = view;
    // Debounced: a click arriving before the previous click's reset has run on the main thread is
    // ignored. The debounce flag is shared by all these listeners, so a tap on one view briefly
    // blocks the others too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditInfoClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_nickname, "field 'tvUserNickname' and method 'onEditInfoClick'");
    target.tvUserNickname = Utils.castView(view, R.id.tv_user_nickname, "field 'tvUserNickname'", TextView.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditInfoClick(clickedView);
      }
    });
    Utils.castView(Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation'"), R.id.tv_location, "field 'tvLocation'", TextView.class);
    // These are the tab labels: onSportRecordClick and onCollectClick each switch fragments and
    // restyle both labels.
    view = Utils.findRequiredView(source, R.id.tv_sport, "field 'tvSport' and method 'onSportRecordClick'");
    target.tvSport = Utils.castView(view, R.id.tv_sport, "field 'tvSport'", TextView.class);
    sportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSportRecordClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'onCollectClick'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCollectClick(clickedView);
      }
    });
    // The edit label shares the avatar's and nickname's handler; which screen opens depends on the
    // activity's loggedIn.
    view = Utils.findRequiredView(source, R.id.tv_edit_info, "field 'tvEditInfo' and method 'onEditInfoClick'");
    target.tvEditInfo = Utils.castView(view, R.id.tv_edit_info, "field 'tvEditInfo'", TextView.class);
    editInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onEditInfoClick(clickedView);
      }
    });
    // Back and settings are bound for clicks only; the activity keeps no field for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_settings, "method 'onSettingsClick'");
    settingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSettingsClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    // target is nulled before anything else, so a repeated unbind fails at once instead of
    // clearing views twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPageTitle = null;
    target.civUserAvatar = null;
    target.tvUserNickname = null;
    target.tvSport = null;
    target.tvCollect = null;
    target.tvEditInfo = null;

    // Each stored view loses its listener, so a click after unbind no longer reaches the activity.
    avatarView.setOnClickListener(null);
    avatarView = null;

    nicknameView.setOnClickListener(null);
    nicknameView = null;

    sportView.setOnClickListener(null);
    sportView = null;

    collectView.setOnClickListener(null);
    collectView = null;

    editInfoView.setOnClickListener(null);
    editInfoView = null;

    backView.setOnClickListener(null);
    backView = null;

    settingsView.setOnClickListener(null);
    settingsView = null;
  }
}
