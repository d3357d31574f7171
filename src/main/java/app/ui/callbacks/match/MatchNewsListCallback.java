/*
 * Handles a news page for MatchActivity. It parses the response's "list" array into NewsBean
 * objects, adds them to activity.newsList and tells newsAdapter to redraw.
 */
package app.ui.callbacks.match;

import com.ralvalor.travel.bean.NewsBean;
import com.ralvalor.travel.ui.activity.match.MatchActivity;

import java.util.List;

import org.json.JSONObject;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

public class MatchNewsListCallback extends ApiObserver<JSONObject> {

    public final MatchActivity activity;

    public MatchNewsListCallback(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        List<NewsBean> news = JsonParser.parseList(response.optJSONArray("list"), NewsBean.class);
        // The items are appended rather than replaced, so earlier pages stay on screen. onError
        // only prints the trace and leaves the list as it was.
        activity.newsList.addAll(news);
        activity.newsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
