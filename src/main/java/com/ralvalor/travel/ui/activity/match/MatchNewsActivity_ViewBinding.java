package com.ralvalor.travel.ui.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.StatusView;

/**
 * Binds MatchNewsActivity's fields and back button from the views under source.
 */
public class MatchNewsActivity_ViewBinding implements Unbinder {
    public View backView;

    public MatchNewsActivity_ViewBinding(final MatchNewsActivity target, View source) {
        View view;
        target.tvPageTitle = c_2.a(c_2.b(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title,
            "field 'tvPageTitle'", TextView.class);
        // The field is filled from R.id.rcv_list, not rcv_match_news as in
        // MatchActivity_ViewBinding, so renaming the field does not change which view is found.
        target.rcvMatchNews = c_2.a(c_2.b(source, R.id.rcv_list, "field 'rcvMatchNews'"), R.id.rcv_list,
            "field 'rcvMatchNews'", RecyclerView.class);
        target.refreshLayout =
            c_2.a(c_2.b(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        target.statusView =
            c_2.a(c_2.b(source, R.id.status_view, "field 'statusView'"), R.id.status_view,
                "field 'statusView'", StatusView.class);
        view = c_2.b(source, R.id.iv_back, "method 'onBackClick'");
        this.backView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onBackClick(v);
            }
        });
    }
}
