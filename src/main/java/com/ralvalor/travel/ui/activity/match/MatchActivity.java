/*
 * Builds the match home screen out of three lists: a horizontal strip of videos, a horizontal
 * strip of news and a vertical, pageable list of matches. onCreate inflates the layout, binds the
 * views through ButterKnife, then sets up each list in turn. Each setup registers a binder for its
 * bean type on a MultiTypeAdapter that reads a field list, and starts a request whose result
 * arrives on the main thread. Video and news results go to callback objects built with this
 * activity. The match list is filled by loadMatches, whose flag chooses between reloading from
 * page 1 and fetching the next page.
 */
package com.ralvalor.travel.ui.activity.match;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.match.MatchNewsViewBinder;
import com.ralvalor.travel.adapter.viewbinder.match.MatchVideoViewBinder;
import com.ralvalor.travel.adapter.viewbinder.match.MatchViewBinder;
import com.ralvalor.travel.bean.MatchBean;
import com.ralvalor.travel.bean.MatchVideoBean;
import com.ralvalor.travel.bean.NewsBean;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.core.framework.base.decoration.LinearSpaceDecoration;
import app.network.ApiClient;
import app.ui.callbacks.match.MatchItemClickListener;
import app.ui.callbacks.match.MatchNewsListCallback;
import app.ui.callbacks.match.MatchRefreshListener;
import app.ui.callbacks.match.MatchVideoListCallback;

import me.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MatchActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;

    /**
     * 视频列表
     */
    @BindView(R.id.rcv_match_video)
    public RecyclerView rcvMatchVideo;
    /**
     * Backing list for videoAdapter, which is given this instance through setItems in initVideo.
     */
    public List<MatchVideoBean> videoList = new ArrayList<>();
    /**
     * Null until initVideo creates it.
     */
    public MultiTypeAdapter videoAdapter;

    /**
     * 新闻列表
     */
    @BindView(R.id.rcv_match_news)
    public RecyclerView rcvMatchNews;
    /**
     * Backing list for newsAdapter, handed to it in initNews.
     */
    public List<NewsBean> newsList = new ArrayList<>();
    public MultiTypeAdapter newsAdapter;

    /**
     * 赛事列表
     */
    @BindView(R.id.rcv_match)
    public RecyclerView rcvMatch;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Both this list and matchAdapter are replaced in initMatches before any request is made.
     * loadMatches adds to matchList and then notifies the adapter, relying on the adapter reading
     * the list handed to setItems.
     */
    public List<MatchBean> matchList = new ArrayList<>();
    public MultiTypeAdapter matchAdapter = new MultiTypeAdapter();
    /**
     * Page of the last match request, starting at 1. loadMatches resets it to 1 on a reload,
     * raises it by one for load-more and lowers it again after a failure.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match);
        // Binding must follow setContentView so the ids resolve. It must also come before the init
        // calls, because they touch the bound views.
        ButterKnife.bind(this, getWindow().getDecorView());

        tvPageTitle.setText(R.string.match);

        // Each init call starts its own request, so three requests are in flight once onCreate
        // returns.
        initVideo();
        initNews();
        initMatches();
    }

    private void initVideo() {
        videoAdapter = new MultiTypeAdapter();
        videoAdapter.setItems(videoList);
        // MatchVideoBean items are drawn by MatchVideoViewBinder, which is given a
        // MatchItemClickListener built on this activity.
        videoAdapter.register(MatchVideoBean.class, new MatchVideoViewBinder(new MatchItemClickListener(this), true));

        LinearLayoutManager layoutManager =
            new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rcvMatchVideo.setLayoutManager(layoutManager);
        rcvMatchVideo.addItemDecoration(
            new LinearSpaceDecoration(this, 18, 16, false));
        rcvMatchVideo.setAdapter(videoAdapter);
        // The list is still empty here; the strip shows content only after the request below
        // delivers.
        videoAdapter.notifyDataSetChanged();

        // Asks for page 1 with a count of 5, the same argument order fetchMatchList uses in
        // loadMatches. bindToLifecycle ties the subscription to this activity's lifecycle, so a
        // response arriving after the screen ends is not delivered.
        ApiClient.getCommonService()
            .fetchMatchVideo(1, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new MatchVideoListCallback(this));
    }

    private void initNews() {
        newsAdapter = new MultiTypeAdapter();
        newsAdapter.setItems(newsList);
        // News items use a MatchNewsViewBinder built with no arguments, so no listener is passed
        // from here.
        newsAdapter.register(NewsBean.class, new MatchNewsViewBinder());

        LinearLayoutManager layoutManager =
            new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rcvMatchNews.setLayoutManager(layoutManager);
        rcvMatchNews.addItemDecoration(
            new LinearSpaceDecoration(this, 18, 16, false));
        rcvMatchNews.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();

        // Same one-shot request shape as the videos (page 1, count 5), handled by
        // MatchNewsListCallback.
        ApiClient.getCommonService()
            .fetchMatchNews(1, 5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new MatchNewsListCallback(this));
    }

    private void initMatches() {
        // Pull-to-refresh is switched off, so the footer's load-more is the only gesture that
        // pages this list.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new MatchRefreshListener(this));

        // A fresh adapter and list replace the field initialisers. setItems must receive this new
        // list, because loadMatches appends to matchList.
        matchAdapter = new MultiTypeAdapter();
        matchList = new ArrayList<>();
        matchAdapter.setItems(matchList);
        matchAdapter.register(MatchBean.class, new MatchViewBinder());

        LinearLayoutManager layoutManager =
            new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvMatch.setLayoutManager(layoutManager);
        rcvMatch.addItemDecoration(
            new LinearSpaceDecoration(this, 18, 0, false));
        rcvMatch.setAdapter(matchAdapter);
        matchAdapter.notifyDataSetChanged();

        // The first page is loaded by a direct call, since the refresh gesture is disabled.
        loadMatches(true);
    }

    /**
     * With refresh true it restarts at page 1 and empties the list; otherwise it moves to the next
     * page. Example: the first call asks for page 1, then each load-more asks for 2, 3 and so on,
     * 10 matches per request.
     */
    public final void loadMatches(boolean refresh) {
        if (refresh) {
            page = 1;
            matchList.clear();
        } else {
            page++;
        }
        ApiClient.getCommonService()
            .fetchMatchList(page, 10)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(bindToLifecycle())
            .subscribe(new ApiObserver<JSONObject>() {
                @Override
                public void onSuccess(JSONObject o) {
                    List<MatchBean> list =
                        JsonParser.parseList(o.optJSONArray("list"), MatchBean.class);
                    // An empty page is taken as the end of the data. The footer is told there is
                    // no more data instead of being reset for another load.
                    if (list.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        // New rows are appended, so pages accumulate in the order they were
                        // requested.
                        matchList.addAll(list);
                        matchAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    // The load-more ends, and the next one asks for the failed page again.
                    page--;
                    refreshLayout.finishLoadMore();
                }
            });
    }

    /**
     * This annotation carries no id; the view that triggers it is wired in
     * MatchActivity_ViewBinding.
     */
    @OnClick
    public void onClickAllNews(View view) {
        Intent intent = new Intent();
        intent.setClass(this, MatchNewsActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onClickAllVideo(View view) {
        Intent intent = new Intent();
        intent.setClass(this, MatchVideoActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onBackClick(View v) {
        finish();
    }
}
