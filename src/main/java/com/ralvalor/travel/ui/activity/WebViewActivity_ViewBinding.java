package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.ralvalor.framework.widgets.CustomWebView;
import com.ralvalor.travel.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  public View closeView;

  public View backView;

  public View shareView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    View view;
    view = c_2.b(source, R.id.tv_title_close, "field 'mTvTitleClose' and method 'onClickClose'");
    c_2.a(view, R.id.tv_title_close, "field 'mTvTitleClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.finish();
      }
    });
    target.mWebView = c_2.a(c_2.b(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", CustomWebView.class);
    target.mTitleText = c_2.a(c_2.b(source, R.id.top_title, "field 'mTitleText'"), R.id.top_title, "field 'mTitleText'", TextView.class);
    view = c_2.b(source, R.id.ib_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        target.onBackClick(p0);
      }
    });
    view = c_2.b(source, R.id.ib_top_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View p0) {
        // the share click has no action
      }
    });
  }
}
