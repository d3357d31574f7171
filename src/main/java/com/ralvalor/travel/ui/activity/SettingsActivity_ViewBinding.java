/*
 * Binds SettingsActivity to its layout: it fills four view fields and attaches seven click
 * listeners that call the matching activity methods, keeping each clicked view so unbind can
 * detach them. Three of those views also become activity fields through the same lookup used for
 * their click. unbind clears the fields and listeners and throws if called a second time.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CustomItemLayout;

public class SettingsActivity_ViewBinding implements Unbinder {
  private SettingsActivity target;

  /**
   * References to the clicked views, used only so unbind can remove their listeners.
   */
  public View logoutView;

  public View backView;

  public View accountBindView;

  public View logoutAccountView;

  public View aboutUsView;

  public View feedbackView;

  public View privacySettingsView;

  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;
    target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    View view;
    // tv_logout, cil_account_bind and cil_logout_account are each looked up once and used for both
    // field and click, so the views whose visibility onResume changes are the ones that react to
    // taps.
    view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onLogoutClick'");
    target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    // The cast result is discarded: it only checks that iv_back is an ImageView, failing the
    // binding otherwise; the activity has no field for it.
    Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_account_bind, "field 'cilAccountBind' and method 'onBindMobile'");
    target.cilAccountBind = Utils.castView(view, R.id.cil_account_bind, "field 'cilAccountBind'", CustomItemLayout.class);
    accountBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindMobile(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_logout_account, "field 'cilLogoutAccount' and method 'onLogoutAccountClick'");
    target.cilLogoutAccount = Utils.castView(view, R.id.cil_logout_account, "field 'cilLogoutAccount'", CustomItemLayout.class);
    logoutAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogoutAccountClick(p0);
      }
    });
    // The targets below are click targets only, with no activity field; each required lookup still
    // fails if its id is absent.
    View view2;
    view2 = Utils.findRequiredView(source, R.id.cil_about_us, "method 'onAboutUsClick'");
    aboutUsView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAboutUsClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.cil_feedback, "method 'onFeedbackClick'");
    feedbackView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick(p0);
      }
    });
    view2 = Utils.findRequiredView(source, R.id.cil_privacy_settings, "method 'onPrivacySettingsClick'");
    privacySettingsView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPrivacySettingsClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first means a repeated unbind throws before touching any field.
    SettingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // Nulling target.tvLogout does not affect logoutView, which still points at the same view and
    // is cleared below.
    target.tvPageTitle = null;
    target.tvLogout = null;
    target.cilAccountBind = null;
    target.cilLogoutAccount = null;

    logoutView.setOnClickListener(null);
    logoutView = null;

    backView.setOnClickListener(null);
    backView = null;

    accountBindView.setOnClickListener(null);
    accountBindView = null;

    logoutAccountView.setOnClickListener(null);
    logoutAccountView = null;

    aboutUsView.setOnClickListener(null);
    aboutUsView = null;

    feedbackView.setOnClickListener(null);
    feedbackView = null;

    privacySettingsView.setOnClickListener(null);
    privacySettingsView = null;
  }
}
