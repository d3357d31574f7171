/*
 * Connects a SportImageListFragment to its layout: the constructor stores the required list,
 * refresh layout and status view in the fragment's fields, and unbind clears them.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class SportImageListFragment_ViewBinding implements Unbinder {
    private SportImageListFragment target;

    public SportImageListFragment_ViewBinding(SportImageListFragment fragment, View view) {
        this.target = fragment;
        // findRequiredView throws if the id is absent from the inflated layout, and castView
        // throws if the view is not a RecyclerView.
        fragment.mRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.rcv_list, "field 'mRecyclerView'"), R.id.rcv_list, "field 'mRecyclerView'", RecyclerView.class);
        fragment.refreshLayout = Utils.castView(Utils.findRequiredView(view, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        fragment.statusView = Utils.castView(Utils.findRequiredView(view, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
    }

    @Override
    public void unbind() {
        // Clearing target first makes a second unbind throw. No listeners were attached here, so
        // only the fields are cleared.
        SportImageListFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mRecyclerView = null;
        target.refreshLayout = null;
        target.statusView = null;
    }
}
