/*
 * Parses the server's sport detail into the result activity and builds its view.
 */
package app.sport.listeners;

import com.ralvalor.travel.bean.PersonalSportBean;
import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import org.json.JSONObject;

public class SportResultDetailObserver extends ApiObserver<JSONObject> {
    public final SportResultActivity activity;

    public SportResultDetailObserver(SportResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The field is assigned before initView is called, so it is already set when initView
        // runs.
        activity.personalSport = JsonParser.parseObject(response,PersonalSportBean.class);
        activity.initView();
    }

    @Override
    public void onError(Throwable e) {
        // On error, the trace is only printed; initView is not called and no message is shown.
        e.printStackTrace();
    }
}
