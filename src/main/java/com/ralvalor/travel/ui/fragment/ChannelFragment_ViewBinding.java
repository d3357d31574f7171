/*
 * Finds ChannelFragment's grid, status view and refresh layout in the inflated view and assigns
 * them to its fields. Each lookup throws when its id is absent, and each cast is checked against
 * the field's type.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class ChannelFragment_ViewBinding implements Unbinder {

    public ChannelFragment_ViewBinding(ChannelFragment target, View source) {
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'mRecyclerView'"), R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.statusView = Utils.castView(Utils.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    /**
     * Does nothing, so the fragment keeps its view references.
     */
    @Override
    public void unbind() {
    }
}
