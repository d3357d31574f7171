/*
 * Wires MatchActivity's views and click handlers by hand, in the form ButterKnife expects. The
 * constructor looks up each required view under source, casts it and stores it in the activity's
 * public fields. It then attaches debounced click listeners that forward to onClickAllVideo,
 * onClickAllNews and onBackClick. The three clicked views are kept in fields so that unbind can
 * detach their listeners; unbind then clears every reference and may run only once.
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

public class MatchActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here means the bindings are already gone.
     */
    private MatchActivity target;

    public View videoMoreView;
    public View newsMoreView;
    public View backView;

    public MatchActivity_ViewBinding(final MatchActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with the given description when the layout lacks the id, and
        // castView fails the same way when the view has another type. A layout change therefore
        // shows up at bind time, not at first use.
        target.tvPageTitle =
            Utils.castView(Utils.findRequiredView(source, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title,
                "field 'tvPageTitle'", TextView.class);
        target.rcvMatchVideo =
            Utils.castView(Utils.findRequiredView(source, R.id.rcv_match_video, "field 'rcvMatchVideo'"), R.id.rcv_match_video,
                "field 'rcvMatchVideo'", RecyclerView.class);
        target.rcvMatchNews =
            Utils.castView(Utils.findRequiredView(source, R.id.rcv_match_news, "field 'rcvMatchNews'"), R.id.rcv_match_news,
                "field 'rcvMatchNews'", RecyclerView.class);
        target.rcvMatch =
            Utils.castView(Utils.findRequiredView(source, R.id.rcv_match, "field 'rcvMatch'"), R.id.rcv_match, "field 'rcvMatch'",
                RecyclerView.class);
        target.refreshLayout =
            Utils.castView(Utils.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'"), R.id.refresh_layout,
                "field 'refreshLayout'", SmartRefreshLayout.class);
        // Kept in a field only so that unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_match_video_more, "method 'onClickAllVideo'");
        this.videoMoreView = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself on the next
        // main-thread pass, so a double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAllVideo(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_match_news_more, "method 'onClickAllNews'");
        this.newsMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickAllNews(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        this.backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MatchActivity target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.tvPageTitle = null;
        target.rcvMatchVideo = null;
        target.rcvMatchNews = null;
        target.rcvMatch = null;
        target.refreshLayout = null;
        // Each listener holds the activity, so it is removed before the view reference is dropped.
        videoMoreView.setOnClickListener(null);
        videoMoreView = null;
        newsMoreView.setOnClickListener(null);
        newsMoreView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
