/*
 * Shows one user's videos in a two-column grid with pull-to-refresh and load-more, fetching pages
 * of 10 media items. onCreate reads the user id from the arguments, and initViews wires the views
 * and starts the first load. loadVideos turns each media item into a MatchVideoBean and appends it
 * to videos, the adapter's backing list. A refresh empties the list before the request, and a
 * failed load-more steps the page back.
 */
package com.ralvalor.travel.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.match.MatchVideoViewBinder;
import com.ralvalor.travel.bean.MatchVideoBean;
import com.ralvalor.travel.bean.MediaBean;
import com.ralvalor.travel.common.widget.StatusView;

import app.network.ApiClient;
import app.ui.listeners.SportVideoItemClickListener;
import app.ui.listeners.SportVideoLoadMoreListener;
import app.ui.listeners.SportVideoRefreshListener;

import app.core.framework.base.BaseFragment;
import app.core.framework.base.decoration.GridSpaceDecoration;
import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class SportVideoListFragment extends BaseFragment {

    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    @BindView(R.id.rcv_list)
    public RecyclerView mRecyclerView;

    @BindView(R.id.status_view)
    public StatusView statusView;

    public MultiTypeAdapter adapter;
    public int pageIndex = 1;
    public List<MatchVideoBean> videos = new ArrayList<>();
    /**
     * Read from the id argument in onCreate; it stays 0 when the fragment has no arguments.
     */
    public int userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);

        refreshLayout.setOnRefreshListener(new SportVideoRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new SportVideoLoadMoreListener(this));

        adapter = new MultiTypeAdapter();
        adapter.setItems(videos);
        // Item clicks go to a listener that holds this fragment.
        adapter.register(MatchVideoBean.class, new MatchVideoViewBinder(
                new SportVideoItemClickListener(this)
        ));

        GridLayoutManager gm = new GridLayoutManager(this.getContext(), 2);
        mRecyclerView.setLayoutManager(gm);
        mRecyclerView.addItemDecoration(new GridSpaceDecoration(this.getContext(), 14, 15, 2, false));

        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        this.loadVideos(true);
    }

    public final void loadVideos(boolean isRefresh) {
        // Clearing here empties the grid at once, so no old items are shown while a refresh is
        // running.
        if (isRefresh) {
            pageIndex = 1;
            videos.clear();
            adapter.notifyDataSetChanged();
        } else {
            pageIndex += 1;
        }

        ApiClient.getCommonService().fetchUserMedia(userId, "VIDEO", pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        List<MediaBean> mediaList = JsonParser.parseList(response.optJSONArray("list"), MediaBean.class);
                        List<MatchVideoBean> videoList = new ArrayList<>();
                        // Only the id, play URL and cover are copied; the other MatchVideoBean
                        // fields keep their defaults.
                        for (MediaBean media : mediaList) {
                            MatchVideoBean video = new MatchVideoBean();
                            video.setId(media.getId());
                            video.setPlayUrl(media.getUrl());
                            video.setCover(media.getCoverImageUrl());

                            videoList.add(video);
                        }

                        // Hidden for every answer, then showError is called only when a refresh
                        // returns nothing; an empty load-more leaves it hidden over the existing
                        // items.
                        statusView.setVisibility(View.GONE);
                        if (isRefresh) {
                            if (videoList.size() == 0) {
                                statusView.showError("暂无数据");
                            } else {
                                videos.addAll(videoList);
                            }
                        } else {
                            videos.addAll(videoList);
                        }

                        // videos is already the adapter's list, so setting it again keeps the same
                        // items.
                        adapter.setItems(videos);
                        adapter.notifyDataSetChanged();

                        // 收起刷新布局
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else if (videoList.size() == 0) {
                            // An empty load-more page means the end has been reached, so the
                            // layout stops offering more; a refresh closes normally even when it
                            // returns nothing.
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onError(Throwable error) {
                        // The list is left as it was. If a load-more asked for page 3, pageIndex
                        // falls back to 2 and the next load-more asks for 3 again; after a failed
                        // refresh it stays at 1.
                        error.printStackTrace();
                        SportVideoListFragment.this.showToast(error.getMessage());
                        // 收起刷新布局
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // the failed page is asked for again by the next load-more
                            pageIndex -= 1;
                        }
                    }
                });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android calls onCreate before the fragment's view exists, so userId is normally set
        // before initViews sends the first request.
        if (getArguments() != null) {
            userId = getArguments().getInt("id");
        }
    }
}
