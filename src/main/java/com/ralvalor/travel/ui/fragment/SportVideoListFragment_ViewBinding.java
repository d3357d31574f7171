package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class SportVideoListFragment_ViewBinding implements Unbinder {

    public SportVideoListFragment_ViewBinding(SportVideoListFragment target, View view) {
        target.refreshLayout = c_2.a(
                c_2.b(view, R.id.refresh_layout, "field 'refreshLayout'"),
                R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = c_2.a(
                c_2.b(view, R.id.rcv_list, "field 'mRecyclerView'"),
                R.id.rcv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.statusView = c_2.a(
                c_2.b(view, R.id.status_view, "field 'statusView'"),
                R.id.status_view, "field 'statusView'", StatusView.class);
    }
}
