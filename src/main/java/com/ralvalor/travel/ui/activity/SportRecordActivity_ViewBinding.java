/*
 * Wires SportRecordActivity's header texts, list, refresh layout and status view by looking up
 * each id in the source view and casting it to the field's type. It also attaches debouncing click
 * listeners that call onCategoryClick and onBackClick with the clicked view. Every lookup is a
 * required one, so a layout without one of these ids fails at bind time. unbind does nothing.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

public class SportRecordActivity_ViewBinding implements Unbinder {

    public SportRecordActivity_ViewBinding(final SportRecordActivity target, View source) {

        TextView tvTotalMileageTips = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_mileage_tips, "field 'tvTotalMileageTips'"), R.id.tv_total_mileage_tips, "field 'tvTotalMileageTips'", TextView.class);
        target.tvMileage = Utils.castView(Utils.findRequiredView(source, R.id.tv_mileage, "field 'tvMileage'"), R.id.tv_mileage, "field 'tvMileage'", TextView.class);
        target.tvTotalTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_time, "field 'tvTotalTime'"), R.id.tv_total_time, "field 'tvTotalTime'", TextView.class);
        target.tvTotalDay = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_day, "field 'tvTotalDay'"), R.id.tv_total_day, "field 'tvTotalDay'", TextView.class);
        target.tvTotalFrequency = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_frequency, "field 'tvTotalFrequency'"), R.id.tv_total_frequency, "field 'tvTotalFrequency'", TextView.class);
        // A single lookup serves both the tvCategory field and the onCategoryClick listener, so
        // the label itself opens the category popup.
        View view = Utils.findRequiredView(source, R.id.tv_category, "field 'tvCategory' and method 'onCategoryClick'");
        target.tvCategory = Utils.castView(view, R.id.tv_category, "field 'tvCategory'", TextView.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                // The clicked view is passed on and becomes the anchor the popup drops down from.
                target.onCategoryClick(clicked);
            }
        });
        target.recyclerView = Utils.castView(Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusView = Utils.castView(Utils.findRequiredView(source, R.id.status_view, "field 'statusView'"), R.id.status_view, "field 'statusView'", StatusView.class);
        // iv_back has no field; the view variable is reused only to attach the back listener and
        // to store it in backView.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onBackClick(clicked);
            }
        });
    }

    public View backView;
    public View categoryView;

    @Override
    public void unbind() {}
}
