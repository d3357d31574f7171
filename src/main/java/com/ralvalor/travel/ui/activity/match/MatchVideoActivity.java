/*
 * Shows all match videos in a two-column grid, paging through the same fetchMatchVideo endpoint
 * the match screen previews. onCreate binds the views and registers MatchVideoViewBinder with a
 * click listener. It then attaches refresh, load-more and retry listeners built on this activity,
 * shows the status view with a spinning icon and calls its loading listener once. loadVideos holds
 * the paging logic: it keeps page and videoList in step, fills the grid and, when a response
 * arrives, stops the animation and ends the refresh or load-more state.
 */
package com.ralvalor.travel.ui.activity.match;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.match.MatchVideoViewBinder;
import com.ralvalor.travel.bean.MatchVideoBean;
import com.ralvalor.travel.common.widget.StatusView;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.core.framework.base.decoration.GridSpaceDecoration;
import app.network.ApiClient;
import app.ui.callbacks.match.MatchVideoItemClickListener;
import app.ui.callbacks.match.MatchVideoLoadMoreListener;
import app.ui.callbacks.match.MatchVideoRefreshListener;
import app.ui.callbacks.match.MatchVideoRetryListener;

import me.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MatchVideoActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.status_view)
    public StatusView statusView;

    /**
     * 视频列表
     */
    @BindView(R.id.rcv_list)
    public RecyclerView rcvMatchVideo;
    public MultiTypeAdapter videoAdapter;
    /**
     * Rendered by videoAdapter; loadVideos clears it on a reload and appends to it otherwise.
     */
    public List<MatchVideoBean> videoList = new ArrayList<>();
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Page of the last request, starting at 1.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_video);
        ButterKnife.bind(this, getWindow().getDecorView());

        tvPageTitle.setText(R.string.all_video);

        videoAdapter = new MultiTypeAdapter();
        videoAdapter.setItems(videoList);
        videoAdapter
            .register(MatchVideoBean.class, new MatchVideoViewBinder(new MatchVideoItemClickListener(this)));

        // The grid has two columns, and GridSpaceDecoration is given the same span count of 2, so
        // the two values must change together.
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        rcvMatchVideo.setLayoutManager(layoutManager);
        rcvMatchVideo.addItemDecoration(
            new GridSpaceDecoration(this, 14, 15, 2, false));
        rcvMatchVideo.setAdapter(videoAdapter);
        videoAdapter.notifyDataSetChanged();

        // Each gesture calls the listener object passed here; which loadVideos mode it uses is
        // decided inside that class.
        refreshLayout.setOnRefreshListener(new MatchVideoLoadMoreListener(this));
        refreshLayout.setOnLoadMoreListener(new MatchVideoRefreshListener(this));

        // The retry listener is stored on the status view and read back below as loadingListener.
        statusView.setOnLoadingListener(new MatchVideoRetryListener(this));

        // 显示加载状态，并让状态图标持续旋转
        statusView.setVisibility(View.VISIBLE);

        // Reads back the listener just set and calls onRetry(false) directly, so the first load
        // takes the same path as a retry.
        StatusView.OnLoadingListener onLoadingListener = statusView.loadingListener;
        if (onLoadingListener != null) {
            onLoadingListener.onRetry(false);
        }
        // Rotates the status icon back and forth without end, each pass lasting 250 ms.
        // cancelAnimator in loadVideos is what stops it.
        statusView.animator =
            ObjectAnimator.ofFloat(statusView.ivStatus, "Rotation", 0, 365);
        statusView.animator.setRepeatCount(ObjectAnimator.INFINITE);
        statusView.animator.setRepeatMode(ObjectAnimator.REVERSE);
        statusView.animator.setDuration(250);
        statusView.animator.start();
    }

    /**
     * With refresh true it restarts at page 1, empties videoList and redraws at once, so the grid
     * is blank while the request runs. With false it asks for the next page. Each request asks for
     * 10 videos.
     */
    public void loadVideos(boolean refresh) {
        if (refresh) {
            page = 1;
            videoList.clear();
            videoAdapter.notifyDataSetChanged();
        } else {
            page++;
        }
        ApiClient.getCommonService().fetchMatchVideo(page, 10).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(new ApiObserver<JSONObject>() {
                @Override
                public void onSuccess(JSONObject object) {
                    // The spinner stops on every successful response, whether or not the page has
                    // items.
                    statusView.cancelAnimator();
                    List<MatchVideoBean> list =
                        JsonParser.parseList(object.optJSONArray("list"), MatchVideoBean.class);
                    // An empty reload shows the no-data message, while an empty load-more ends the
                    // footer for good.
                    if (list.size() == 0) {
                        if (refresh) {
                            statusView.showError("暂无数据");
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // A non-empty page hides the overlay and extends the grid.
                        statusView.setVisibility(View.GONE);
                        videoList.addAll(list);
                        videoAdapter.notifyDataSetChanged();
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    // A failed reload leaves page at 1, since the reset already happened; only a
                    // failed load-more lowers it.
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                        // the failed page is asked for again by the next load-more
                        page--;
                    }
                    // The spinner also stops on failure, and the error text goes to showMessage.
                    statusView.cancelAnimator();
                    showMessage(e.getMessage());
                }
            });
    }

    @OnClick
    public void onBackClick(View v) {
        finish();
    }
}
