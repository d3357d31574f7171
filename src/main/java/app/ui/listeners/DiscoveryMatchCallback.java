/*
 * Parses the "list" array of a match response into MatchBean objects. It puts them into the
 * discovery fragment's matches and tells matchAdapter the data changed.
 */
package app.ui.listeners;

import com.ralvalor.travel.bean.MatchBean;
import com.ralvalor.travel.ui.fragment.DiscoveryFragment;

import java.util.List;

import org.json.JSONObject;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

/**
 * 发现页赛事加载回调类
 */
public class DiscoveryMatchCallback extends ApiObserver<JSONObject> {

    public final DiscoveryFragment fragment;

    public DiscoveryMatchCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        List<MatchBean> match = JsonParser.parseArray(data.optJSONArray("list"), MatchBean.class);
        // Clearing before addAll makes each successful response replace the matches. For example,
        // 5 old matches plus a response of 2 leaves 2.
        fragment.matches.clear();
        fragment.matches.addAll(match);
        fragment.matchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and the matches already held stay as they were.
        e.printStackTrace();
    }
}
