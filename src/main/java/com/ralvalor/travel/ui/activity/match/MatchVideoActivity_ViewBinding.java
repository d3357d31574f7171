/*
 * Binds MatchVideoActivity's title, grid, refresh layout and status view from source, and sends
 * back-button clicks through a debounced listener to onBackClick. The back view is kept for
 * unbind, which detaches its listener and nulls every bound field. A second unbind throws.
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

public class MatchVideoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a repeated call is detected.
     */
    private MatchVideoActivity target;

    public View backView;

    public MatchVideoActivity_ViewBinding(final MatchVideoActivity target, View source) {
        this.target = target;
        View view;
        target.tvPageTitle =
            Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title,
                "field 'tvPageTitle'", TextView.class);
        // rcvMatchVideo comes from the rcv_list id, so renaming that id in the layout means
        // changing it here.
        target.rcvMatchVideo =
            Utils.castView(Utils.findRequiredView(source, R.id.rcv_list, "field 'rcvMatchVideo'"), R.id.rcv_list,
                "field 'rcvMatchVideo'", RecyclerView.class);
        // Each required lookup fails with its description if the view is missing or has another
        // type.
        target.refreshLayout =
            Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusView =
            Utils.castView(Utils.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view,
                "field 'statusView'", StatusView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        this.backView = view;
        // Repeat taps are ignored until the debouncing listener re-enables itself.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MatchVideoActivity target = this.target;
        // Unbinding twice throws instead of silently passing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPageTitle = null;
        target.rcvMatchVideo = null;
        target.refreshLayout = null;
        target.statusView = null;
        // The listener holds the activity, so it is removed before the view reference is cleared.
        backView.setOnClickListener(null);
        backView = null;
    }
}
