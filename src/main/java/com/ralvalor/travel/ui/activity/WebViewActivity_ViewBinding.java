/*
 * Binds WebViewActivity's web view and title fields from the layout, and attaches debouncing click
 * listeners to the close, back and share views. unbind clears the fields and detaches those
 * listeners, and can run only once.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.framework.widgets.CustomWebView;
import com.ralvalor.travel.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * These three view fields exist so unbind can remove the listeners set in the constructor.
   */
  public View closeView;

  public View backView;

  public View shareView;

  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.tv_title_close, "field 'mTvTitleClose' and method 'onClickClose'");
    // The close view is only type-checked, not stored on the activity. Its click finishes the
    // activity directly rather than through onBackPressed, so the web history is skipped.
    Utils.castView(view, R.id.tv_title_close, "field 'mTvTitleClose'", TextView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finish();
      }
    });
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.web_view, "field 'mWebView'"), R.id.web_view, "field 'mWebView'", CustomWebView.class);
    target.mTitleText = Utils.castView(Utils.findRequiredView(source, R.id.top_title, "field 'mTitleText'"), R.id.top_title, "field 'mTitleText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ib_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Goes through onBackClick, which calls onBackPressed, so this button walks the web
        // history first.
        target.onBackClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_top_share, "method 'onShareClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // the share click has no action
      }
    });
  }

  @Override
  public void unbind() {
    WebViewActivity target = this.target;
    if (target == null) {
      // Calling unbind twice throws, because target is nulled on the first call.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mWebView = null;
    target.mTitleText = null;

    closeView.setOnClickListener(null);
    closeView = null;

    backView.setOnClickListener(null);
    backView = null;

    shareView.setOnClickListener(null);
    shareView = null;
  }
}
