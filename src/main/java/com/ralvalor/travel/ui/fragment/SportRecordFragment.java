/*
 * Shows the signed-in user's sport records as a vertical list with pull-to-refresh, fetching pages
 * of 10 from the common service. records is the adapter's backing list: loadRecords fills it on
 * the main thread and then notifies the adapter. initViews wires the views and listeners and
 * starts the first load. While the view exists, a UserInfoChangedEvent with isNeedLoaded starts
 * another refresh. A signed-out user sees the empty-state message, and no request is sent.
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
import com.ralvalor.travel.adapter.viewbinder.SportRecordViewBinder;
import com.ralvalor.travel.bean.SportRecordBean;
import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.event.UserInfoChangedEvent;

import app.network.ApiClient;
import app.ui.listeners.SportRecordRefreshListener;
import app.ui.listeners.SportRecordRetryListener;
import app.user.store.UserSession;

import app.core.framework.base.BaseFragment;
import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SportRecordFragment extends BaseFragment {

    /**
     * Created in initViews and bound to records; it is null before then.
     */
    public MultiTypeAdapter adapter;
    @BindView(R.id.rcv_list)
    public RecyclerView rcvList;
    @BindView(R.id.status_view)
    public StatusView statusView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list, so every change to it needs a following
     * notifyDataSetChanged before the rows match.
     */
    public List<SportRecordBean> records = new ArrayList<>();
    /**
     * The 1-based page number sent with each request.
     */
    public int pageIndex = 1;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_default_list;
    }

    @Override
    public void initViews(View view) {
        ButterKnife.bind(this, view);

        LinearLayoutManager lm = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        adapter = new MultiTypeAdapter();
        adapter.setItems(records);
        rcvList.setAdapter(adapter);
        rcvList.setLayoutManager(lm);
        // SportRecordBean is the only type registered, so records must hold only that type.
        adapter.register(SportRecordBean.class, new SportRecordViewBinder(true));
        statusView.setOnLoadingListener(new SportRecordRetryListener(this));
        refreshLayout.setOnRefreshListener(new SportRecordRefreshListener(this));
        // With load-more switched off, the layout's gestures only ever start refreshes.
        refreshLayout.setEnableLoadMore(false);

        adapter.notifyDataSetChanged();

        // 第一次加载数据
        if (!UserSession.getInstance().isLoggedIn()) {
            statusView.showError("暂无数据");
        } else {
            loadRecords(true);
        }

        // Registered here and unregistered in onDestroyView, so refreshUserInfo only receives
        // events between those two points.
        EventBus.getDefault().register(this);
    }

    public void loadRecords(boolean isRefresh) {
        // A refresh resets to page 1 and empties the list when its answer lands. A load-more advances
        // the page first, so pageIndex already holds the new page while the request runs.
        if (isRefresh) {
            pageIndex = 1;
        } else {
            pageIndex += 1;
        }

        // Requests run on the IO scheduler and their answers arrive on the main thread, where the
        // views and the shared list are changed; bindToLifecycle from the base class ties the
        // subscription to the fragment.
        ApiClient.getCommonService().fetchPersonalSportTrackList(pageIndex, 10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        List<SportRecordBean> beanList = JsonParser.parseList(response.optJSONArray("list"), SportRecordBean.class);
                        // An empty refresh shows the empty-state message, while an empty load-more
                        // marks the end so the layout stops asking for more pages.
                        if (beanList.size() == 0) {
                            if (isRefresh) {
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
                        // Because the list is cleared only once the answer arrives, old rows stay
                        // visible during the request; an empty refresh still clears them, leaving
                        // the list blank behind the message.
                        if (isRefresh) {
                            records.clear();
                        }
                        records.addAll(beanList);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable error) {
                        error.printStackTrace();
                        if (isRefresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                        Toast.makeText(getContext(), error.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN mode delivers the event on the main thread, which the view updates in loadRecords need;
     * events without isNeedLoaded are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(UserInfoChangedEvent event) {
        if (event.isNeedLoaded) {
            this.loadRecords(true);
        }
    }
}
