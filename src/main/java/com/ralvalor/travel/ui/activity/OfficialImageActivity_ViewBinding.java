/*
 * Connects OfficialImageActivity to its layout. It looks up the title, list, refresh layout and
 * status view into the activity's fields and wires the back icon to onBackClick. Each lookup
 * throws IllegalStateException, naming the field in the message, if the id is missing from the
 * layout or the view has a different type.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class OfficialImageActivity_ViewBinding implements Unbinder {
  private OfficialImageActivity target;

  public View backView;

  public OfficialImageActivity_ViewBinding(final OfficialImageActivity target, View source) {
    this.target = target;
    View view;
    target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'mRecyclerView'"), R.id.rcv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = Utils.castView(Utils.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    // Debounced: a click arriving before the previous click's reset has run on the main thread is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    OfficialImageActivity target = this.target;
    // Unbinding twice throws. After the first call, target is null and the activity fields and
    // back listener are cleared.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvPageTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.statusView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
