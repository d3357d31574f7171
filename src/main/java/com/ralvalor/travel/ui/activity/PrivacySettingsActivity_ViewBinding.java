/*
 * Wires PrivacySettingsActivity to its layout: it fills the title and switch fields and attaches
 * click listeners that call back into the activity, keeping each clicked view so unbind can detach
 * its listener. Two of the four clickable views lead to the same onRuleClick, which tells them
 * apart by view id.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.suke.widget.SwitchButton;
import com.ralvalor.travel.R;

public class PrivacySettingsActivity_ViewBinding implements Unbinder {
  private PrivacySettingsActivity target;

  /**
   * Held only so unbind can remove the listeners; set by the constructor and nulled by unbind.
   */
  public View backView;

  public View systemPermissionView;

  public View xinxiListView;

  public View copyrightInfoView;

  public PrivacySettingsActivity_ViewBinding(final PrivacySettingsActivity target, View source) {
    this.target = target;
    target.tvTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvTitle'"), R.id.tv_page_title, "field 'tvTitle'", TextView.class);
    target.btRecommend = Utils.castView(Utils.findRequiredView(source, R.id.sb_recommend, "field 'btRecommend'"), R.id.sb_recommend, "field 'btRecommend'", SwitchButton.class);
    View view;
    // One local is reused for each click target; each lookup is required and fails with a message
    // naming the bound method if the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    // DebouncingOnClickListener passes clicks through doClick, collapsing rapid repeat taps into
    // one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_system_permission, "method 'onSystemPermission'");
    systemPermissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSystemPermission(p0);
      }
    });
    // Passing the clicked view lets onRuleClick compare its id with cil_xinxi_List to pick the
    // title and address.
    view = Utils.findRequiredView(source, R.id.cil_xinxi_List, "method 'onRuleClick'");
    xinxiListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cil_copyright_info, "method 'onRuleClick'");
    copyrightInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRuleClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingsActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes a repeated unbind throw before any listener is touched.
    this.target = null;

    target.tvTitle = null;
    target.btRecommend = null;

    backView.setOnClickListener(null);
    backView = null;

    systemPermissionView.setOnClickListener(null);
    systemPermissionView = null;

    xinxiListView.setOnClickListener(null);
    xinxiListView = null;

    copyrightInfoView.setOnClickListener(null);
    copyrightInfoView = null;
  }
}
