/*
 * Parses the "list" array of a news response into NewsBean objects and appends them to the
 * discovery fragment's news. It then tells newsAdapter the data changed.
 */
package app.ui.listeners;

import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.ui.fragment.DiscoveryFragment;

import java.util.List;

import org.json.JSONObject;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

/**
 * 发现页资讯加载回调类
 */
public class DiscoveryNewsCallback extends ApiObserver<JSONObject> {

    public final DiscoveryFragment fragment;

    public DiscoveryNewsCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        List<NewsBean> newsBlock = JsonParser.parseArray(data.optJSONArray("list"), NewsBean.class);
        // Unlike the banner and match callbacks, nothing is cleared first. For example, two
        // responses of 10 items each leave 20 entries.
        fragment.news.addAll(newsBlock);
        fragment.newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and the news already loaded is kept.
        e.printStackTrace();
    }
}
