/*
 * Shows one channel's sports items in a two-column staggered grid with pull-to-refresh and
 * load-more paging, 10 items per request. onCreate reads channelId and the hot-recommend flag from
 * the arguments. initView builds the grid and attaches refresh, load-more and retry listeners.
 * loadData fetches a page and appends it to sports, the list given to the adapter, with page and
 * sports carried over between calls.
 */
package com.ralvalor.travel.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.trello.rxlifecycle3.android.FragmentEvent;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.SportViewBinder;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.common.widget.StatusView;

import app.core.framework.base.BaseContentFragment;
import app.core.framework.base.decoration.StaggeredSpaceDecoration;
import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.network.ApiClient;
import app.ui.listeners.ChannelLoadMoreListener;
import app.ui.listeners.ChannelRefreshListener;
import app.ui.listeners.ChannelRetryListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

import java.net.ConnectException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public class ChannelFragment extends BaseContentFragment {
    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;
    @BindView(R.id.status_view)
    public StatusView statusView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public MultiTypeAdapter adapter;
    /**
     * Stays -1 when no arguments are given, and is sent as channel_id only when hotRecommend is
     * false.
     */
    public int channelId = -1;
    public boolean hotRecommend = false;
    public List<SportsBean> sports = new ArrayList<>();

    /**
     * Number of the last page requested; loadData moves it before each request and moves it back
     * when a load-more fails.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_channel;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        adapter = new MultiTypeAdapter();
        adapter.setItems(sports);
        adapter.register(SportsBean.class, new SportViewBinder());
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new StaggeredSpaceDecoration(this.getContext(), 14, 15, 2, false));
        mRecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        // 下拉刷新
        refreshLayout.setOnRefreshListener(new ChannelRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new ChannelLoadMoreListener(this));
        statusView.setOnLoadingListener(new ChannelRetryListener(this));
        // Fires the refresh listener set above, so it has to come after setOnRefreshListener.
        refreshLayout.autoRefresh();
    }

    /**
     * A refresh empties the list and redraws it before the request goes out, so the old items
     * disappear even if the request then fails. Example: after pages 1 to 3 are loaded, a
     * load-more asks for page 4, while a refresh asks for page 1 again.
     */
    public final void loadData(final boolean isRefresh) {
        if (isRefresh) {
            sports.clear();
            adapter.notifyDataSetChanged();
            page = 1;
        } else {
            page += 1;
        }

        Observable<JSONObject> request;
        // Hot recommendations go to their own endpoint, which takes page and 10 as plain
        // arguments; otherwise the channel endpoint gets them as string parameters together with
        // channel_id.
        if (hotRecommend) {
            request = ApiClient.getCommonService().fetchHotContent(page, 10);
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.put("channel_id", String.valueOf(channelId));
            params.put("page", String.valueOf(page));
            params.put("page_size", String.valueOf(10));
            request = ApiClient.getCommonService().fetchChannelContent(params);
        }
        Observable<JSONObject> scheduled = request.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        // 在 DESTROY_VIEW 时结束订阅
        scheduled.compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        List<SportsBean> sportsList = JsonParser.parseList(jsonObject.optJSONArray("list"), SportsBean.class);
                        // An empty page ends a refresh with the empty-state message and ends a
                        // load-more by marking the footer as having no more data.
                        if(sportsList.size() == 0) {
                            if(isRefresh) {
                                // 数据为空
                                statusView.showError("暂无数据");
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            statusView.setVisibility(View.GONE);
                            if(isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        sports.addAll(sportsList);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // 网络异常时显示网络错误状态
                        if(e instanceof ConnectException || e instanceof UnknownHostException) {
                            statusView.setVisibility(View.VISIBLE);
                            statusView.showStatusLayout();
                            statusView.ivStatus.setImageResource(R.drawable.ic_status_net_error);
                            statusView.tvError.setText("网络出错请重试");
                        }
                        // A failed refresh leaves page at 1 and the list empty, because both were
                        // reset before the request.
                        if(isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // the failed page is asked for again by the next load-more
                            page -= 1;
                        }
                        showToast(e.getMessage());
                    }
                    @Override
                    public void onComplete() {}
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields keep their defaults, -1 and false; a missing
        // isHotRecommend key also reads as false.
        if (getArguments() != null) {
            channelId = getArguments().getInt("channelId", -1);
            hotRecommend = getArguments().getBoolean("isHotRecommend");
        }
    }
}
