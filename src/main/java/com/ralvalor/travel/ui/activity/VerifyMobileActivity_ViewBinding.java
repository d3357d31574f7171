/*
 * Connects VerifyMobileActivity's view fields and click handlers to the inflated layout, and later
 * disconnects them. The constructor looks up each required view under the given root, casts it to
 * the field's type and stores it on the activity. It then installs debouncing click listeners that
 * forward to onBtnClick and onBackClick. unbind reverses all of this and can run only once.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CommonEditLayout;

public class VerifyMobileActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which uses the null to detect a second call.
   */
  private VerifyMobileActivity target;

  /**
   * Kept only so unbind can remove its click listener; the back view has no field on the activity.
   */
  public View ivBackView;

  public View btNextView;

  public VerifyMobileActivity_ViewBinding(final VerifyMobileActivity target,
      View source) {
    this.target = target;
    // findRequiredView fails with the quoted description if the id is absent, and castView does
    // the same if the view has the wrong type, so a layout mismatch shows up at binding time.
    target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvRight = Utils.castView(Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    target.celMobileNum = Utils.castView(Utils.findRequiredView(source, R.id.cel_mobile_num, "field 'celMobileNum'"), R.id.cel_mobile_num, "field 'celMobileNum'", CommonEditLayout.class);
    target.tvMobileNum = Utils.castView(Utils.findRequiredView(source, R.id.tv_mobile_num, "field 'tvMobileNum'"), R.id.tv_mobile_num, "field 'tvMobileNum'", TextView.class);
    target.ctlCurMobile = Utils.castView(Utils.findRequiredView(source, R.id.ctl_cur_mobile, "field 'ctlCurMobile'"), R.id.ctl_cur_mobile, "field 'ctlCurMobile'", ConstraintLayout.class);
    target.celVerificationCode = Utils.castView(Utils.findRequiredView(source, R.id.cel_verification_code, "field 'celVerificationCode'"), R.id.cel_verification_code, "field 'celVerificationCode'", CommonEditLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onBtnClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a quick double tap runs onBtnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyMobileActivity target = this.target;
    // A second unbind throws instead of running on an already cleared binding.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPageTitle = null;
    target.tvRight = null;
    target.celMobileNum = null;
    target.tvMobileNum = null;
    target.ctlCurMobile = null;
    target.celVerificationCode = null;
    target.btNext = null;

    // The anonymous listeners hold the activity, so they are detached before the view references
    // are dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    btNextView.setOnClickListener(null);
    btNextView = null;
  }
}
