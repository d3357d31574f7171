/*
 * Finds CollectFragment's list, refresh layout and status view by id in the given view and stores
 * them in its fields, throwing when an id is absent or a view has the wrong type.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class CollectFragment_ViewBinding implements Unbinder {

    public CollectFragment_ViewBinding(CollectFragment target, View source) {
        target.rcvList = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'rcvList'"), R.id.rcv_list, "field 'rcvList'", RecyclerView.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusView = Utils.castView(Utils.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
    }

    /**
     * Empty, so the view references stay set on the fragment.
     */
    @Override
    public void unbind() {
    }
}
