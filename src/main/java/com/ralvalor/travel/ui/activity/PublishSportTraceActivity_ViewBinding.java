/*
 * Binds PublishSportTraceActivity to its layout: it fills the list and two input fields, uses one
 * lookup of tv_publish both as the tvPublish field and as the publish click target, and sends the
 * cancel view to onCancelClick. unbind clears the fields, detaches both listeners and can run only
 * once.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class PublishSportTraceActivity_ViewBinding implements Unbinder {
  private PublishSportTraceActivity target;

  /**
   * Kept so unbind can detach the listeners; publishView is the same view as target.tvPublish.
   */
  public View publishView;

  public View cancelView;

  public PublishSportTraceActivity_ViewBinding(final PublishSportTraceActivity target, View source) {
    this.target = target;
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.etTitle = Utils.castView(Utils.findRequiredView(source, R.id.et_title, "field 'etTitle'"), R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescription = Utils.castView(Utils.findRequiredView(source, R.id.et_description, "field 'etDescription'"), R.id.et_description, "field 'etDescription'", EditText.class);
    View view;
    // A single required lookup serves both the field and the click, so the button whose enabled
    // state the activity toggles is the one that triggers onPublishClick.
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onPublishClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    publishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onPublishClick takes no argument, so the clicked view is dropped.
        target.onPublishClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onCancelClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClick();
      }
    });
  }

  @Override
  public void unbind() {
    PublishSportTraceActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.etTitle = null;
    target.etDescription = null;
    target.tvPublish = null;

    publishView.setOnClickListener(null);
    publishView = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
