package com.ralvalor.travel.ui.activity.match;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;

public class MatchActivity_ViewBinding implements Unbinder {
    public View videoMoreView;
    public View newsMoreView;
    public View backView;

    public MatchActivity_ViewBinding(final MatchActivity target, View source) {
        View view;
        // Each lookup repeats the id and the description string; when renaming a field or view id,
        // change both places together.
        target.tvPageTitle =
            c_2.a(c_2.b(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title,
                "field 'tvPageTitle'", TextView.class);
        target.rcvMatchVideo =
            c_2.a(c_2.b(source, R.id.rcv_match_video, "field 'rcvMatchVideo'"), R.id.rcv_match_video,
                "field 'rcvMatchVideo'", RecyclerView.class);
        target.rcvMatchNews =
            c_2.a(c_2.b(source, R.id.rcv_match_news, "field 'rcvMatchNews'"), R.id.rcv_match_news,
                "field 'rcvMatchNews'", RecyclerView.class);
        target.rcvMatch =
            c_2.a(c_2.b(source, R.id.rcv_match, "field 'rcvMatch'"), R.id.rcv_match, "field 'rcvMatch'",
                RecyclerView.class);
        target.refreshLayout =
            c_2.a(c_2.b(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        // The description names the handler this view reaches; if onClickAllVideo is renamed, this
        // string and the call below change with it.
        view = c_2.b(source, R.id.tv_match_video_more, "method 'onClickAllVideo'");
        this.videoMoreView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClickAllVideo(v);
            }
        });
        view = c_2.b(source, R.id.tv_match_news_more, "method 'onClickAllNews'");
        this.newsMoreView = view;
        view.setOnClickListener(new b_2() {
            @Override
            public void a(View v) {
                target.onClickAllNews(v);
            }
        });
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
