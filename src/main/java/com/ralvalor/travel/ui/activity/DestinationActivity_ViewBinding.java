/*
 * Connects DestinationActivity's annotated fields and its back-button handler to views under a
 * given root view, and undoes that connection. The constructor finds each id with
 * findRequiredView, which throws if the view is missing, casts it with castView to the field's
 * type and assigns it on the target. The iv_back view gets a click listener that calls
 * onBackClick. unbind may be called at most once: it nulls the stored target, every bound field
 * and the back listener.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class DestinationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; its null value is what lets unbind detect a
   * second call.
   */
  private DestinationActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  public View backView;

  public DestinationActivity_ViewBinding(final DestinationActivity target, View view) {
    this.target = target;
    target.tvPageTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvRight = Utils.castView(Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tlCategory = Utils.castView(Utils.findRequiredView(view, R.id.tl_category, "field 'tlCategory'"), R.id.tl_category, "field 'tlCategory'", TabLayout.class);
    target.tlLocation = Utils.castView(Utils.findRequiredView(view, R.id.tl_location, "field 'tlLocation'"), R.id.tl_location, "field 'tlLocation'", VerticalTabLayout.class);
    target.rcvList = Utils.castView(Utils.findRequiredView(view, R.id.rcv_container, "field 'rcvList'"), R.id.rcv_container, "field 'rcvList'", RecyclerView.class);
    target.statusView = Utils.castView(Utils.findRequiredView(view, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
    backView = view2;
    // DebouncingOnClickListener ignores clicks that follow an accepted one until the main thread
    // re-enables it, so a double tap calls onBackClick once.
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DestinationActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPageTitle = null;
    target.tvRight = null;
    target.tlCategory = null;
    target.tlLocation = null;
    target.rcvList = null;
    target.statusView = null;
    target.refreshLayout = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
