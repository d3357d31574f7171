package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

/**
 * This binding has only field bindings, so unlike the other bindings it keeps no view on itself.
 */
public class SportImageListFragment_ViewBinding implements Unbinder {
    public SportImageListFragment_ViewBinding(SportImageListFragment fragment, View view) {
        fragment.mRecyclerView = ((RecyclerView) c_2.a(c_2.b(view, R.id.rcv_list, "field 'mRecyclerView'"), R.id.rcv_list, "field 'mRecyclerView'", RecyclerView.class));
        fragment.refreshLayout = ((SmartRefreshLayout) c_2.a(c_2.b(view, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class));
        fragment.statusView = ((StatusView) c_2.a(c_2.b(view, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class));
    }

}
