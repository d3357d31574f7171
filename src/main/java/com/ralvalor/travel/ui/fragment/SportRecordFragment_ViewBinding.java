/*
 * Links SportRecordFragment's three view fields to views found by id in the fragment layout, and
 * clears them again on unbind. findRequiredView throws an exception naming the field when an id is
 * absent, and castView does the same when the view has another type. unbind works once; a second
 * call throws because target is already null.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class SportRecordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private SportRecordFragment target;

    public SportRecordFragment_ViewBinding(SportRecordFragment target, View view) {
        this.target = target;
        target.rcvList = Utils.castView(
                Utils.findRequiredView(view, R.id.rcv_list, "field 'rcvList'"),
                R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.statusView = Utils.castView(
                Utils.findRequiredView(view, R.id.status_view, "field 'statusView'"),
                R.id.status_view, "field 'statusView'", StatusView.class);
        target.refreshLayout = Utils.castView(
                Utils.findRequiredView(view, R.id.refresh_layout, "field 'refreshLayout'"),
                R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SportRecordFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rcvList = null;
        target.statusView = null;
        target.refreshLayout = null;
    }
}
