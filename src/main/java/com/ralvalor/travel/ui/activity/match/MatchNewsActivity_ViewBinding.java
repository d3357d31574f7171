/*
 * Binds MatchNewsActivity's title, list, refresh layout and status view from source, and routes
 * the back button to onBackClick through a debounced listener. The back view is kept so that
 * unbind can detach its listener. unbind clears every reference once and throws if it is called
 * again.
 */
package com.ralvalor.travel.ui.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class MatchNewsActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that null to detect a repeated call.
     */
    private MatchNewsActivity target;

    public View backView;

    public MatchNewsActivity_ViewBinding(final MatchNewsActivity target, View source) {
        this.target = target;
        View view;
        // Each lookup fails with its description if the id is missing or if the view has another
        // type.
        target.tvPageTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title,
            "field 'tvPageTitle'", TextView.class);
        // rcvMatchNews is filled from the rcv_list id, so a change to that layout id must be made
        // here as well.
        target.rcvMatchNews = Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'rcvMatchNews'"), R.id.rcv_list,
            "field 'rcvMatchNews'", RecyclerView.class);
        target.refreshLayout =
            Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusView =
            Utils.castView(Utils.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view,
                "field 'statusView'", StatusView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        this.backView = view;
        // Debounced, so repeat taps before it re-enables are ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MatchNewsActivity target = this.target;
        // A repeated unbind throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPageTitle = null;
        target.rcvMatchNews = null;
        target.refreshLayout = null;
        target.statusView = null;
        // The listener references the activity, so it is removed before the view is dropped.
        backView.setOnClickListener(null);
        backView = null;
    }
}
