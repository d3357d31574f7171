/*
 * Sets LauncherActivity's ad image, skip control and countdown text from the decor view that
 * ButterKnife.bind passes in. No clicks are wired here, because the activity sets the ad and skip
 * listeners itself when it shows an ad. A missing id throws from Utils.findRequiredView.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class LauncherActivity_ViewBinding implements Unbinder {
  public LauncherActivity_ViewBinding(LauncherActivity activity, View source) {
    activity.civLaunchAd = Utils.castView(Utils.findRequiredView(source, R.id.civ_launch_ad, "field 'civLaunchAd'"), R.id.civ_launch_ad, "field 'civLaunchAd'", CustomImageView.class);
    activity.ctlJump = Utils.castView(Utils.findRequiredView(source, R.id.ctl_jump, "field 'ctlJump'"), R.id.ctl_jump, "field 'ctlJump'", ConstraintLayout.class);
    activity.tvCountdown = Utils.castView(Utils.findRequiredView(source, R.id.tv_countdown, "field 'tvCountdown'"), R.id.tv_countdown, "field 'tvCountdown'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
