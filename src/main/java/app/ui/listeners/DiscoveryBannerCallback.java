/*
 * Parses the "list" array of a banner response into OutdoorBannerBean objects. It puts them into
 * the discovery fragment's outdoorBanners and tells outdoorAdapter the data changed.
 */
package app.ui.listeners;

import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.ui.fragment.DiscoveryFragment;

import java.util.List;

import org.json.JSONObject;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

/**
 * 发现页Banner加载回调类
 */
public class DiscoveryBannerCallback extends ApiObserver<JSONObject> {

    public final DiscoveryFragment fragment;

    public DiscoveryBannerCallback(DiscoveryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(JSONObject data) {
        List<OutdoorBannerBean> outdoor = JsonParser.parseArray(data.optJSONArray("list"), OutdoorBannerBean.class);
        // Clearing before addAll makes each successful response replace the banners rather than
        // append to them. For example, 4 old banners plus a response of 3 leaves 3.
        fragment.outdoorBanners.clear();
        fragment.outdoorBanners.addAll(outdoor);
        fragment.outdoorAdapter.notifyDataSetChanged();
    }

    @Override
    public void onError(Throwable e) {
        // Errors are only printed, and the banners already held stay on screen.
        e.printStackTrace();
    }
}
