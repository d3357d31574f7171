/*
 * Builds a page with three sections: a horizontal row of outdoor banners, a horizontal row of
 * recent matches and a vertical list of official news. initView gives each section its own adapter
 * and item list, then starts a request whose result goes to a callback class that is given this
 * fragment. Two click handlers open the destination map screen and the match screen.
 */
package com.ralvalor.travel.ui.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.travel.R;
import com.ralvalor.travel.adapter.viewbinder.HotOutdoorViewBinder;
import com.ralvalor.travel.adapter.viewbinder.RecentMatchViewBinder;
import com.ralvalor.travel.adapter.viewbinder.SmallNewsViewBinder;
import com.ralvalor.travel.bean.MatchBean;
import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.ui.activity.DestinationMapModeActivity;
import com.ralvalor.travel.ui.activity.match.MatchActivity;

import app.core.framework.base.BaseFragment;
import app.core.framework.base.decoration.LinearSpaceDecoration;
import app.network.ApiClient;
import app.ui.listeners.DiscoveryBannerCallback;
import app.ui.listeners.DiscoveryMatchCallback;
import app.ui.listeners.DiscoveryNewsCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DiscoveryFragment extends BaseFragment {
    @BindView(R.id.rcv_hot_outdoor)
    public RecyclerView rcvHotOutdoor;
    @BindView(R.id.rcv_recent_match)
    public RecyclerView rcvRecentMatch;
    @BindView(R.id.rcv_official_news)
    public RecyclerView rcvOfficialNews;

    /**
     * Each section pairs an adapter with the list handed to it in initView, and the adapter shows
     * that list's items through the binder registered for their class.
     */
    public MultiTypeAdapter outdoorAdapter;
    public List<OutdoorBannerBean> outdoorBanners = new ArrayList<>();

    public MultiTypeAdapter matchAdapter;
    public List<MatchBean> matches = new ArrayList<>();

    public MultiTypeAdapter newsAdapter;
    public List<NewsBean> news = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_discovery;
    }

    @Override
    public void initView(View view) {
        ButterKnife.bind(this, view);

        // 热门户外盛事
        outdoorAdapter = new MultiTypeAdapter();
        outdoorAdapter.setItems(outdoorBanners);
        // Registering by class means this adapter has a binder only for OutdoorBannerBean items,
        // so the list must hold nothing else.
        outdoorAdapter.register(OutdoorBannerBean.class, new HotOutdoorViewBinder());
        LinearLayoutManager outdoorLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvHotOutdoor.setLayoutManager(outdoorLayoutManager);
        rcvHotOutdoor.addItemDecoration(new LinearSpaceDecoration(getContext(), 18, 16, false));
        rcvHotOutdoor.setAdapter(outdoorAdapter);
        // Each request below is observed on the main thread and bound to the lifecycle, so its
        // callback runs only after initView returns and no longer receives a result once the
        // subscription has ended.
        outdoorAdapter.notifyDataSetChanged();
        // Banner
        ApiClient.getCommonService().fetchOutdoorBanner()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new DiscoveryBannerCallback(this));

        // 近期赛事
        matchAdapter = new MultiTypeAdapter();
        matchAdapter.setItems(matches);
        matchAdapter.register(MatchBean.class, new RecentMatchViewBinder());
        rcvRecentMatch.addItemDecoration(new LinearSpaceDecoration(getContext(), 13, 16, false));
        LinearLayoutManager matchLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rcvRecentMatch.setLayoutManager(matchLayoutManager);
        rcvRecentMatch.setAdapter(matchAdapter);
        ApiClient.getCommonService().fetchRecentMatch()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new DiscoveryMatchCallback(this));

        // 赛事官方动态
        newsAdapter = new MultiTypeAdapter();
        newsAdapter.setItems(news);
        newsAdapter.register(NewsBean.class, new SmallNewsViewBinder());
        LinearLayoutManager newsLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rcvOfficialNews.setLayoutManager(newsLayoutManager);
        rcvOfficialNews.setAdapter(newsAdapter);
        newsAdapter.notifyDataSetChanged();
        // The arguments are fixed at 1 and 5, and nothing in this class calls fetchMatchNews
        // again, so this section never loads further.
        ApiClient.getCommonService().fetchMatchNews(1, 5)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new DiscoveryNewsCallback(this));
    }

    /**
     * The null check covers a click that arrives after the fragment has detached, when getContext
     * returns null and the Intent could not be given a context.
     */
    @OnClick(R.id.linear_destination)
    public void onDestinationClick() {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.getContext(), DestinationMapModeActivity.class);
        startActivity(intent);
    }

    /**
     * Uses the same guard as the destination click, but opens the match screen.
     */
    @OnClick(R.id.linear_match)
    public void onMatchClick() {
        if (getContext() == null) {
            return;
        }
        Intent intent = new Intent();
        intent.setClass(this.getContext(), MatchActivity.class);
        startActivity(intent);
    }
}
