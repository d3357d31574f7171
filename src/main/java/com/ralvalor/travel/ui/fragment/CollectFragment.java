/*
 * Lists collected sports items in a vertical list with pull-to-refresh and load-more, 10 per page.
 * initView builds the list, attaches refresh, load-more and retry listeners, shows the empty state
 * when no user is logged in, and subscribes to the event bus. loadData fetches a page and merges
 * it into collects, the list given to the adapter. A UserInfoChangedEvent that asks for loading
 * reloads from the first page.
 */
package com.ralvalor.travel.ui.fragment;

import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.CollectViewBinder;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.event.UserInfoChangedEvent;

import app.core.framework.base.BaseFragment;
import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.network.ApiClient;
import app.user.store.UserSession;
import app.ui.listeners.CollectLoadMoreListener;
import app.ui.listeners.CollectRefreshListener;
import app.ui.listeners.CollectRetryListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class CollectFragment extends BaseFragment {
    @BindView(R.id.status_view)
    public StatusView statusView;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public MultiTypeAdapter adapter;
    public List<SportsBean> collects = new ArrayList<>();
    /**
     * Last page requested; it moves forward before a load-more and back when that load-more fails.
     */
    public int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);
        refreshLayout.setOnLoadMoreListener(new CollectLoadMoreListener(this));
        refreshLayout.setOnRefreshListener(new CollectRefreshListener(this));

        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        adapter = new MultiTypeAdapter();
        adapter.setItems(collects);
        rcvList.setAdapter(adapter);
        rcvList.setLayoutManager(manager);
        adapter.register(SportsBean.class, new CollectViewBinder());

        statusView.setOnLoadingListener(new CollectRetryListener(this));

        adapter.notifyDataSetChanged();
        // Only sets the empty state; nothing here stops the refresh or load-more listeners from
        // asking for data.
        if (!UserSession.getInstance().isLoggedIn()) {
            statusView.showError("暂无数据");
        }
        // Unregistered in onDestroyView.
        EventBus.getDefault().register(this);
    }

    /**
     * Same paging as ChannelFragment: refresh resets to page 1 and clears the list when its answer
     * lands, and load more advances the page first.
     */
    public void loadData(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
        } else {
            page += 1;
        }
        // bindToLifecycle ends the subscription at the lifecycle event paired with the one in
        // which loadData subscribed, so a late response is not delivered after that point.
        ApiClient.getCommonService().fetchCollectList(page, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        List<SportsBean> sportsList = JsonParser.parseList(jsonObject.optJSONArray("list"), SportsBean.class);
                        // An empty refresh shows the empty-state message, and an empty load-more
                        // marks the footer as having no more data.
                        if (sportsList.size() == 0) {
                            if (isRefresh) {
                                // 数据为空
                                statusView.showError("暂无数据");
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            statusView.setVisibility(View.GONE);
                            if (isRefresh) {
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMore();
                            }
                        }
                        // Clearing waits for a successful refresh, so a failed refresh leaves the
                        // earlier items on screen. Example: with 20 items shown, a refresh
                        // returning 10 leaves exactly those 10, and one returning none leaves 0
                        // items under the empty message.
                        if (isRefresh) {
                            collects.clear();
                        }
                        collects.addAll(sportsList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Errors never change the status view here; a failed refresh keeps page at
                        // 1 and the old list.
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                            // the failed page is asked for again by the next load-more
                            page -= 1;
                        }
                        Toast.makeText(getContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread because loadData updates views; only events with isNeedLoaded
     * set cause a reload, and it always starts from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(UserInfoChangedEvent event) {
        if (event.isNeedLoaded) {
            loadData(true);
        }
    }
}
