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
 * Binds MatchVideoActivity's fields and back button from the views under source.
 */
public class MatchVideoActivity_ViewBinding implements Unbinder {
    public View backView;

    public MatchVideoActivity_ViewBinding(final MatchVideoActivity target, View source) {
        View view;
        target.tvPageTitle =
            c_2.a(c_2.b(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title,
                "field 'tvPageTitle'", TextView.class);
        // Filled from R.id.rcv_list, the same id MatchNewsActivity_ViewBinding uses; each
        // activity's own layout decides which view that is.
        target.rcvMatchVideo =
            c_2.a(c_2.b(source, R.id.rcv_list, "field 'rcvMatchVideo'"), R.id.rcv_list,
                "field 'rcvMatchVideo'", RecyclerView.class);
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
