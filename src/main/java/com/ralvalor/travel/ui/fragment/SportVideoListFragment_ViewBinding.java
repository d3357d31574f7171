/*
 * Links SportVideoListFragment's refresh layout, grid and status view to views found by id in its
 * layout, and sets them to null on unbind. A missing id, or a view of the wrong type, makes the
 * constructor throw with a message naming the field. The target reference is dropped on the first
 * unbind, so calling unbind twice throws IllegalStateException.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class SportVideoListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already released.
     */
    private SportVideoListFragment target;

    public SportVideoListFragment_ViewBinding(SportVideoListFragment target, View view) {
        this.target = target;
        target.refreshLayout = Utils.castView(
                Utils.findRequiredView(view, R.id.refresh_layout, "field 'refreshLayout'"),
                R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.castView(
                Utils.findRequiredView(view, R.id.rcv_list, "field 'mRecyclerView'"),
                R.id.rcv_list, "field 'mRecyclerView'", RecyclerView.class);
        target.statusView = Utils.castView(
                Utils.findRequiredView(view, R.id.status_view, "field 'statusView'"),
                R.id.status_view, "field 'statusView'", StatusView.class);
    }

    @Override
    public void unbind() {
        SportVideoListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.statusView = null;
    }
}
