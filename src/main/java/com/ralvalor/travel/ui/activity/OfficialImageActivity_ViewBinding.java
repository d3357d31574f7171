package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

/**
 * Assigns the four bound views of OfficialImageActivity and wires the back icon. onCreate reads
 * these fields, so they must be set before it uses them.
 */
public class OfficialImageActivity_ViewBinding implements Unbinder {
  public View backView;

  public OfficialImageActivity_ViewBinding(final OfficialImageActivity target, View source) {
    View view;
    target.tvPageTitle = c_2.a(c_2.b(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    target.mRecyclerView = c_2.a(c_2.b(source, R.id.rcv_list, "field 'mRecyclerView'"), R.id.rcv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = c_2.a(c_2.b(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.statusView = c_2.a(c_2.b(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
    // The back icon has no field, and its listener calls onBackClick, which takes no view
    // argument.
    view = c_2.b(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onBackClick();
      }
    });
  }
}
