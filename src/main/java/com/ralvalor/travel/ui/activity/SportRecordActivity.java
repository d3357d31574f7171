/*
 * Lists the user's sport history ten records per page, with totals shown in a header.
 * loadRecords(true) resets to page 1, replaces the list and refills the header totals.
 * loadRecords(false) moves to the next page and appends. The records list is given to the adapter
 * and changed only in the success callback, followed by notifyDataSetChanged. Load-more comes from
 * SportRecordLoadMoreListener, and the status view's retry comes from SportRecordRefreshListener.
 * Both are built with this activity.
 */
package com.ralvalor.travel.ui.activity;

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
import com.ralvalor.travel.adapter.viewbinder.SportRecordViewBinder;
import com.ralvalor.travel.bean.SportRecordBean;
import com.ralvalor.travel.common.widget.StatusView;
import com.ralvalor.travel.ui.SportCategoryPopupWindow;

import app.travel.callback.SportRecordCategoryListener;
import app.travel.callback.SportRecordLoadMoreListener;
import app.travel.callback.SportRecordRefreshListener;
import app.network.ApiClient;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SportRecordActivity extends BaseActivity {

    @BindView(R.id.tv_mileage)
    public TextView tvMileage;
    @BindView(R.id.tv_total_time)
    public TextView tvTotalTime;
    @BindView(R.id.tv_total_day)
    public TextView tvTotalDay;
    @BindView(R.id.tv_total_frequency)
    public TextView tvTotalFrequency;
    @BindView(R.id.tv_category)
    public TextView tvCategory;
    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.status_view)
    public StatusView statusView;

    /**
     * 1-based page index for the next request; it is only reset to 1 on refresh.
     */
    public int pageNumber = 1;

    public MultiTypeAdapter recordAdapter;

    /**
     * Sent with each request as the category filter; 0 is the starting value, which goes with the
     * "all sport" label.
     */
    public int category = 0;

    public List<SportRecordBean> records = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_record);
        ButterKnife.bind(this, getWindow().getDecorView());
        tvCategory.setText(R.string.all_sport);
        // It is safe to start this before the adapter exists: the result is observed on the main
        // thread, so onSuccess cannot run until onCreate has returned.
        loadRecords(true);
        refreshLayout.setOnLoadMoreListener(new SportRecordLoadMoreListener(this));
        LinearLayoutManager manager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        recordAdapter = new MultiTypeAdapter();
        recordAdapter.setItems(records);
        recyclerView.setAdapter(recordAdapter);
        recyclerView.setLayoutManager(manager);
        recordAdapter.register(SportRecordBean.class, new SportRecordViewBinder());
        statusView.setOnLoadingListener(new SportRecordRefreshListener(this));
        recordAdapter.notifyDataSetChanged();
    }

    /**
     * Because pageNumber changes before the request is sent, a failed load-more has to undo the
     * increment in onError.
     */
    public final void loadRecords(final boolean refresh) {
        if (refresh) {
            pageNumber = 1;
        }
        else {
            pageNumber++;
        }
        ApiClient.getCommonService().fetchHistoryTraceRecord(pageNumber, 10, category)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
            @Override
            public void onSuccess(JSONObject data) {
                List<SportRecordBean> list = JsonParser.parseArray(data.optJSONArray("list"), SportRecordBean.class);
                // An empty first page shows an error text in the status view. An empty later page
                // tells the refresh layout there is nothing more to load.
                if (list.size() == 0) {
                    if (refresh) {
                        statusView.showError("暂无数据");
                        refreshLayout.finishRefresh();
                    }
                    else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
                else {
                    // Any non-empty page hides the status view, even one loaded after an earlier
                    // empty result.
                    statusView.setVisibility(View.GONE);
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    }
                    else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // On a refresh the old items go when the answer lands, so the adapter hears of it
                // at once and a second refresh's answer replaces the first.
                if (refresh) {
                    records.clear();
                }
                records.addAll(list);
                recordAdapter.notifyDataSetChanged();
                if (refresh) {
                    String totalTimes = data.optString("total_times");
                    long totalMiles = data.optLong("total_miles");
                    String totalSec = data.optString("total_sec");
                    String totalDays = data.optString("total_days");
                    tvTotalDay.setText(totalDays);
                    // total_sec must be a decimal integer string; integer division drops the
                    // leftover seconds, e.g. "3725" shows 62.
                    tvTotalTime.setText(String.valueOf(Integer.parseInt(totalSec) / 60));
                    tvTotalFrequency.setText(totalTimes);
                    // Metres become kilometres with two decimals, e.g. 1500 shows "1.50"; the
                    // default locale decides the decimal separator.
                    tvMileage.setText(String.format(Locale.getDefault(), "%.02f",
                            totalMiles / 1000f));
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                if (refresh) {
                    refreshLayout.finishRefresh();
                }
                else {
                    refreshLayout.finishLoadMore();
                    // the failed page is asked for again by the next load-more
                    pageNumber--;
                }
                showMessage(e.getMessage());
            }
        });
    }

    @OnClick
    public void onBackClick(View view) {
        finish();
    }

    @OnClick
    public void onCategoryClick(View view) {
        SportCategoryPopupWindow window = new SportCategoryPopupWindow(this, getWindow());
        window.listener = new SportRecordCategoryListener(this);
        // The popup opens below the category label, pushed 50 pixels further down, and picks go to
        // SportRecordCategoryListener.
        window.showAsDropDown(view, 0, 50);
    }

    @Override
    public boolean isLightStatusBar() { return true; }
}
