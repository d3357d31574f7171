package com.ralvalor.travel.ui.activity.match;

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
import com.ralvalor.travel.adapter.viewbinder.BigNewsViewBinder;
import com.ralvalor.travel.adapter.viewbinder.SmallNewsViewBinder;
import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.common.widget.StatusView;

import app.base.framework.net.ApiObserver;
import app.base.framework.net.JsonParser;
import app.network.ApiClient;
import app.ui.callbacks.match.DefaultListener;
import app.ui.callbacks.match.MatchNewsRefreshListener;

import g.a.a.a_2;
import g.a.a.c_2;
import g.a.a.f_2;
import g.a.a.g_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Full news list, paged 10 per request, with each NewsBean shown in one of two styles.
 */
public class MatchNewsActivity extends BaseActivity {

    @BindView
    public TextView tvPageTitle;

    @BindView
    public StatusView statusView;

    /**
     * 新闻列表
     */
    @BindView
    public RecyclerView rcvMatchNews;
    public List<NewsBean> newsList = new ArrayList<>();
    public f_2 newsAdapter;
    @BindView
    public SmartRefreshLayout refreshLayout;
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_news);
        Map bindings = ButterKnife.a;
        ButterKnife.a(this, getWindow().getDecorView());

        tvPageTitle.setText(R.string.match_news);

        initNews();
    }

    private void initNews() {
        newsAdapter = new f_2();
        newsAdapter.c(newsList);
        // NewsBean 对应小、大两种样式的 binder，由 linker 按条目选择
        newsAdapter.d(NewsBean.class);
        c_2[] binders = { new SmallNewsViewBinder(), new BigNewsViewBinder() };
        a_2 linker = new a_2<>(DefaultListener.INSTANCE, binders, null);
        // The bound 2 must equal binders.length; adding a style means extending the array and this
        // loop together. Every registered type shares the one linker.
        for (int i = 0; i < 2; i++) {
            g_2 type = new g_2<>(NewsBean.class, binders[i], linker);
            newsAdapter.b.d(type);
        }

        LinearLayoutManager layoutManager =
            new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvMatchNews.setLayoutManager(layoutManager);
        rcvMatchNews.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();

        refreshLayout.B = false;
        refreshLayout.E(new MatchNewsRefreshListener(this));

        loadNews(true);
    }

    /**
     * Refresh resets to page 1 and clears newsList before the request; load-more increments page
     * first, so the second load-more after a refresh asks for page 3.
     */
    public void loadNews(boolean refresh) {
        if (refresh) {
            page = 1;
            newsList.clear();
        } else {
            page++;
        }
        ApiClient.getCommonService().fetchMatchNews(page, 10).m(e.b.q.a_2.c)
            .k(e.b.j.a.a_2.a()).c(c())
            .b(new ApiObserver<JSONObject>() {
                @Override
                public void onSuccess(Object o) {
                    JSONObject object = (JSONObject)o;
                    // Runs on every successful response, empty or not, before the list is
                    // inspected.
                    statusView.cancelAnimator();
                    List<NewsBean> list =
                        JsonParser.parseList(object.optJSONArray("list"), NewsBean.class);
                    // Empty result: on refresh the status view shows the empty-data message over
                    // the already cleared list; on load-more the list keeps what it has.
                    if (list.size() == 0) {
                        if (refresh) {
                            statusView.showError("暂无数据");
                            refreshLayout.s();
                        } else {
                            refreshLayout.r();
                        }
                    } else {
                        statusView.setVisibility(View.GONE);
                        newsList.addAll(list);
                        newsAdapter.notifyDataSetChanged();
                        // The refresh flag captured from loadNews decides which refreshLayout call
                        // ends this request.
                        if (refresh) {
                            refreshLayout.s();
                        } else {
                            refreshLayout.p();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                    if (refresh) {
                        refreshLayout.s();
                    } else {
                        refreshLayout.p();
                    }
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
