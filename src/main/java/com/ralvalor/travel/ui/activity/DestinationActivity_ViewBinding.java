package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

import q.rorbin.verticaltablayout.VerticalTabLayout;

public class DestinationActivity_ViewBinding implements Unbinder {
  public View backView;

  public DestinationActivity_ViewBinding(final DestinationActivity target, View view) {
    target.tvPageTitle = c_2.a(c_2.b(view, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.tvRight = c_2.a(c_2.b(view, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tlCategory = c_2.a(c_2.b(view, R.id.tl_category, "field 'tlCategory'"), R.id.tl_category, "field 'tlCategory'", TabLayout.class);
    target.tlLocation = c_2.a(c_2.b(view, R.id.tl_location, "field 'tlLocation'"), R.id.tl_location, "field 'tlLocation'", VerticalTabLayout.class);
    target.rcvList = c_2.a(c_2.b(view, R.id.rcv_container, "field 'rcvList'"), R.id.rcv_container, "field 'rcvList'", RecyclerView.class);
    target.statusView = c_2.a(c_2.b(view, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
    target.refreshLayout = c_2.a(c_2.b(view, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view2;
    // The back view is kept in a field so its click listener stays reachable from this binding.
    view2 = c_2.b(view, R.id.iv_back, "method 'onBackClick'");
    backView = view2;
    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onBackClick(v);
      }
    });
  }
}
