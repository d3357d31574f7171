/*
 * Shows a pull-to-refresh, paged list of SportsBean items loaded from the channel-content
 * endpoint, ten per page. onCreate binds the views and sets up the title bar. It then starts a
 * combined city and channel request whose result goes to DestinationDataCallback, hands the
 * activity to the refresh and load-more listeners, and attaches a MultiTypeAdapter. loadContent is
 * the one method here that changes page, queryParams and sportsList. Because the adapter was given
 * sportsList itself, each change to that list is followed by notifyDataSetChanged. Responses are
 * observed on the main thread before they touch the list and the views.
 */
package com.ralvalor.travel.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.DestinationViewBinder;
import com.ralvalor.travel.bean.ChannelBean;
import com.ralvalor.travel.bean.CityBean;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.common.widget.StatusView;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.travel.callback.DestinationRefreshListener;
import app.travel.callback.DestinationLoadMoreListener;
import app.travel.callback.DestinationDataMerger;
import app.travel.callback.DestinationMapSwitchListener;
import app.travel.callback.DestinationDataCallback;
import app.network.ApiClient;
import app.core.framework.base.decoration.LinearSpaceDecoration;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import q.rorbin.verticaltablayout.VerticalTabLayout;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DestinationActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tl_category)
    public TabLayout tlCategory;
    @BindView(R.id.tl_location)
    public VerticalTabLayout tlLocation;
    @BindView(R.id.rcv_container)
    public RecyclerView rcvList;
    @BindView(R.id.status_view)
    public StatusView statusView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;

    public MultiTypeAdapter adapter;
    /**
     * The list given to the adapter in onCreate. loadContent clears and fills this same object, so
     * putting a new list in this field would leave the adapter showing the old one.
     */
    public List<SportsBean> sportsList = new ArrayList<>();
    public List<ChannelBean> channelList = new ArrayList<>();
    public List<CityBean> cityList = new ArrayList<>();
    /**
     * One map reused by every loadContent call; only its page and page_size entries are rewritten
     * here.
     */
    public HashMap<String, String> queryParams = new HashMap<>();
    /**
     * Last page number requested, starting at 1. A refresh resets it and a load-more raises it
     * before the request goes out.
     */
    public int page = 1;
    public static final int ZERO = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_destination);
        // Must run before the view calls below, which would otherwise hit null fields; the views
        // are looked up under the window's decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        tvPageTitle.setText(R.string.destination);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.map_mode);
        tvRight.setTextColor(Color.parseColor("#333333"));
        tvRight.setOnClickListener(new DestinationMapSwitchListener(this));
        // Load the city list and the channel list together and combine the results
        ApiClient.getCommonService().fetchCityList()
                .zipWith(ApiClient.getCommonService().fetchChannelList(), new DestinationDataMerger(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DestinationDataCallback(this));

        refreshLayout.setOnRefreshListener(new DestinationRefreshListener(this));
        refreshLayout.setOnLoadMoreListener(new DestinationLoadMoreListener(this));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new MultiTypeAdapter();
        adapter.setItems(sportsList);
        rcvList.setAdapter(adapter);
        rcvList.setLayoutManager(linearLayoutManager);
        rcvList.addItemDecoration(new LinearSpaceDecoration(this, 14, ZERO, false));
        // Registering after setAdapter works because sportsList is still empty at this point, so
        // no row needs a binder yet; SportsBean rows are drawn by DestinationViewBinder.
        adapter.register(SportsBean.class, new DestinationViewBinder());
    }

    /**
     * Worked case: after a refresh, page is 1. Two load-mores send page 2, then 3; if page 3
     * fails, page drops back to 2 and the next load-more sends 3 again. A refresh always sends
     * page 1 with page_size 10.
     */
    public final void loadContent(final boolean isRefresh) {
        if (isRefresh) {
            page = 1;
            queryParams.put("page", String.valueOf(1));
            queryParams.put("page_size", String.valueOf(10));
            // Emptied before the request goes out, and the adapter is told at once.
            sportsList.clear();
            adapter.notifyDataSetChanged();
        } else {
            // The page counter advances before the request is sent and goes back on error.
            page++;
            queryParams.put("page", String.valueOf(page));
            queryParams.put("page_size", String.valueOf(10));
        }
        ApiClient.getCommonService().fetchChannelContent(queryParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject jsonObject) {
                        List<SportsBean> sportsBeans = JsonParser.parseList(jsonObject.optJSONArray("list"), SportsBean.class);
                        // An empty page ends loading differently: on refresh the status view shows
                        // its error text, and on load-more the footer is told there is no more
                        // data.
                        if (sportsBeans.size() == 0) {
                            if (isRefresh) {
                                statusView.showError("暂无数据");
                                refreshLayout.finishRefresh();
                            } else {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        } else {
                            // Only a non-empty page hides the status view, so after an empty
                            // refresh the message stays visible.
                            statusView.setVisibility(View.GONE);
                            if (isRefresh) refreshLayout.finishRefresh();
                            else refreshLayout.finishLoadMore();
                        }
                        // Appends in both modes. On refresh the list is emptied again first, so it
                        // holds only page 1 even when an earlier refresh answered too.
                        if (isRefresh) sportsList.clear();
                        sportsList.addAll(sportsBeans);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the list is left as it is; a failed load-more's page is asked
                        // for again next time.
                        e.printStackTrace();
                        if (isRefresh) refreshLayout.finishRefresh();
                        else refreshLayout.finishLoadMore();
                        if (!isRefresh) page--;
                    }
                });
    }
    
    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }
}
