/*
 * Connects a SportCategoryPopupWindow to its inflated views. The constructor looks up each
 * required id, stores the container in the popup and attaches debounced click listeners that
 * forward to onItemClick. ButterKnife.bind finds this class by name and calls its (target, View)
 * constructor. unbind reverses these steps and may run once.
 */
package com.ralvalor.travel.ui;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class SportCategoryPopupWindow_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the binding as released.
     */
    private SportCategoryPopupWindow target;

    // region 操作

    public View viewTvAll;

    public View viewTvFoot;

    public View viewTvRunning;

    // endregion

    public SportCategoryPopupWindow_ViewBinding(final SportCategoryPopupWindow target, View source) {
        this.target = target;

        View view;

        // findRequiredView throws if an id is missing from the layout, so all four ids must exist.
        view = Utils.findRequiredView(source, R.id.ll_dialog, "field 'llDialog'");
        target.llDialog = Utils.castView(view, R.id.ll_dialog, "field 'llDialog'", LinearLayout.class);

        view = Utils.findRequiredView(source, R.id.tv_all, "method 'onItemClick'");
        viewTvAll = view;
        // Debouncing drops a repeat click that arrives before the previous one is handled, so one
        // tap gives one onItemClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_foot, "method 'onItemClick'");
        viewTvFoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_running, "method 'onItemClick'");
        viewTvRunning = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onItemClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        SportCategoryPopupWindow target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled first, so a second unbind fails the check above and throws.
        this.target = null;

        target.llDialog = null;

        // Removing the listeners drops the anonymous classes that capture the popup, so the views
        // no longer keep it reachable.
        viewTvAll.setOnClickListener(null);
        viewTvAll = null;

        viewTvFoot.setOnClickListener(null);
        viewTvFoot = null;

        viewTvRunning.setOnClickListener(null);
        viewTvRunning = null;
    }
}
