/*
 * Shows a vertical, pageable list of match news, with a status overlay for the empty and error
 * cases. initNews registers two binders for NewsBean behind one linker, sets up the list, turns
 * off pull-to-refresh and loads the first page. loadNews owns the page counter and the newsList
 * that the adapter renders. Its observer settles the status view and ends either the refresh state
 * or the load-more state, chosen by the refresh flag the call was made with.
 */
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

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.network.ApiClient;
import app.ui.callbacks.match.DefaultListener;
import app.ui.callbacks.match.MatchNewsRefreshListener;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.MultiTypeAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MatchNewsActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;

    /**
     * Overlay whose animation is stopped on every response; it shows the no-data message or is
     * hidden once a page with items arrives.
     */
    @BindView(R.id.status_view)
    public StatusView statusView;

    /**
     * 新闻列表
     */
    @BindView(R.id.rcv_list)
    public RecyclerView rcvMatchNews;
    /**
     * Rendered by newsAdapter; only loadNews clears it or adds to it.
     */
    public List<NewsBean> newsList = new ArrayList<>();
    public MultiTypeAdapter newsAdapter;
    @BindView(R.id.refresh_layout)
    public SmartRefreshLayout refreshLayout;
    /**
     * Page of the last request, starting at 1.
     */
    public int page = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_news);
        // Binding follows setContentView and precedes initNews, which uses the bound views.
        ButterKnife.bind(this, getWindow().getDecorView());

        tvPageTitle.setText(R.string.match_news);

        initNews();
    }

    private void initNews() {
        newsAdapter = new MultiTypeAdapter();
        newsAdapter.setItems(newsList);
        // NewsBean 对应小、大两种样式的 binder，由 linker 按条目选择
        ItemViewBinder[] binders = { new SmallNewsViewBinder(), new BigNewsViewBinder() };
        // Adding a style means extending the array and DefaultListener together. Every registered
        // binder shares the one linker.
        newsAdapter.register(NewsBean.class).to(binders).withJavaClassLinker(DefaultListener.INSTANCE);

        LinearLayoutManager layoutManager =
            new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        rcvMatchNews.setLayoutManager(layoutManager);
        rcvMatchNews.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();

        // Pull-to-refresh is off, so only the initial call runs the refresh branches in loadNews.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new MatchNewsRefreshListener(this));

        loadNews(true);
    }

    /**
     * With refresh true it resets to page 1 and empties the list, then asks for 10 items; with
     * false it asks for the next page. The observer reads refresh, so the way a response is
     * handled follows the call that started that request.
     */
    public void loadNews(boolean refresh) {
        if (refresh) {
            page = 1;
            newsList.clear();
        } else {
            page++;
        }
        ApiClient.getCommonService().fetchMatchNews(page, 10).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
            .subscribe(new ApiObserver<JSONObject>() {
                @Override
                public void onSuccess(JSONObject object) {
                    // The loading animation stops on every successful response, empty or not.
                    statusView.cancelAnimator();
                    List<NewsBean> list =
                        JsonParser.parseList(object.optJSONArray("list"), NewsBean.class);
                    // An empty result on a reload means the feed has nothing, which is shown as a
                    // message; on load-more it marks the end. Example: page 1 has items and the
                    // second load-more asks for page 3, gets nothing and ends the footer.
                    if (list.size() == 0) {
                        if (refresh) {
                            statusView.showError("暂无数据");
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    } else {
                        // Any non-empty page hides the overlay and is appended after the earlier
                        // pages.
                        statusView.setVisibility(View.GONE);
                        newsList.addAll(list);
                        newsAdapter.notifyDataSetChanged();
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
                    // Ends the same state the success path would have ended, so the refresh or
                    // load-more indicator does not keep spinning.
                    if (refresh) {
                        refreshLayout.finishRefresh();
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                    // the failed page is asked for again by the next load-more
                    page--;
                    // The animation is stopped here as well, and the error text is passed to
                    // BaseActivity's showMessage.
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
