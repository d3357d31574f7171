/*
 * Handles a video page for MatchActivity. It parses the response's "list" array into
 * MatchVideoBean objects and appends them to activity.videoList. It then gives that list to
 * videoAdapter and redraws. On error it prints the trace and shows the message.
 */
package app.ui.callbacks.match;

import com.ralvalor.travel.bean.MatchVideoBean;
import com.ralvalor.travel.ui.activity.match.MatchActivity;

import java.util.List;

import org.json.JSONObject;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

public class MatchVideoListCallback extends ApiObserver<JSONObject> {

    public final MatchActivity activity;

    public MatchVideoListCallback(MatchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {

        List<MatchVideoBean> matchVideos = JsonParser.parseList(
                response.optJSONArray("list"), MatchVideoBean.class);
        activity.videoList.addAll(matchVideos);
        // Passing videoList keeps the adapter rows in step with the list that
        // MatchItemClickListener indexes by position.
        activity.videoAdapter.setItems(activity.videoList);
        activity.videoAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
    }
}
