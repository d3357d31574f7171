package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CommonEditLayout;

public class VerifyMobileActivity_ViewBinding implements Unbinder {
  public View ivBackView;

  public View btNextView;

  public VerifyMobileActivity_ViewBinding(final VerifyMobileActivity target,
      View source) {
    target.tvPageTitle = c_2.a(c_2.b(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvRight = c_2.a(c_2.b(source, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    target.celMobileNum = c_2.a(c_2.b(source, R.id.cel_mobile_num, "field 'celMobileNum'"), R.id.cel_mobile_num, "field 'celMobileNum'", CommonEditLayout.class);
    target.tvMobileNum = c_2.a(c_2.b(source, R.id.tv_mobile_num, "field 'tvMobileNum'"), R.id.tv_mobile_num, "field 'tvMobileNum'", TextView.class);
    target.ctlCurMobile = c_2.a(c_2.b(source, R.id.ctl_cur_mobile, "field 'ctlCurMobile'"), R.id.ctl_cur_mobile, "field 'ctlCurMobile'", ConstraintLayout.class);
    target.celVerificationCode = c_2.a(c_2.b(source, R.id.cel_verification_code, "field 'celVerificationCode'"), R.id.cel_verification_code, "field 'celVerificationCode'", CommonEditLayout.class);
    View view;
    view = c_2.b(source, R.id.bt_next, "field 'btNext' and method 'onBtnClick'");
    target.btNext = c_2.a(view, R.id.bt_next, "field 'btNext'", Button.class);
    btNextView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onBtnClick();
      }
    });
    view = c_2.b(source, R.id.iv_back, "method 'onBackClick'");
    ivBackView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onBackClick(p0);
      }
    });
  }
}
