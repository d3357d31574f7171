/*
 * Sets FeedbackActivity's title and input fields and wires its submit and back clicks, using the
 * decor view that ButterKnife.bind passes in; a missing id throws from Utils.findRequiredView,
 * naming the field or method.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class FeedbackActivity_ViewBinding implements Unbinder {
  public View submitView;
  public View backView;

  public FeedbackActivity_ViewBinding(final FeedbackActivity activity, View source) {
    activity.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    activity.etFeedback = Utils.castView(Utils.findRequiredView(source, R.id.et_feedback, "field 'etFeedback'"), R.id.et_feedback, "field 'etFeedback'", EditText.class);
    View view;
    // Submit goes through DebouncingOnClickListener, so quick repeated taps are collapsed into one
    // onSubmitClick call.
    view = Utils.findRequiredView(source, R.id.bt_submit, "method 'onSubmitClick'");
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onSubmitClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {

  }
}
