/*
 * Stores the launcher's banner ad when its request succeeds. The whole response is parsed into an
 * OutdoorBannerBean and assigned to activity.bannerAd, and no view is touched here.
 */
package app.travel.callback;

import com.ralvalor.travel.bean.OutdoorBannerBean;
import com.ralvalor.travel.ui.activity.LauncherActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import org.json.JSONObject;

public class LauncherBannerCallback extends ApiObserver<JSONObject> {

    public final LauncherActivity activity;

    public LauncherBannerCallback(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        //获取广告信息
        activity.bannerAd = JsonParser.parseObject(response, OutdoorBannerBean.class);
    }

}
