/*
 * Refreshes the personal center from the server's user info. The parsed user is saved into
 * UserSession; then the views are rebuilt, both counters are redrawn and both lists are reloaded.
 * On error the message is always shown. For one specific ApiException code, the counters are also
 * redrawn after the session is reset.
 */
package app.travel.callback;

import com.ralvalor.framework.network.ApiException;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.ui.activity.PersonalCenterActivity;

import app.user.store.UserSession;
import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import org.json.JSONObject;

public class PersonalCenterUserInfoCallback extends ApiObserver<JSONObject> {

    public final PersonalCenterActivity activity;

    public PersonalCenterUserInfoCallback(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        //用户信息更新
        UserInfo userInfo = JsonParser.parseObject(data, UserInfo.class);
        //更新到当前的用户信息中
        userInfo.setToken(UserSession.getInstance().userInfo.getToken());
        // The token comes from the user already in the session, so saving the parsed user keeps
        // the current token.
        UserSession.getInstance().saveUser(userInfo);

        activity.initView();
        // Exactly one of these two calls gets true as its second argument, chosen by
        // sportSelected.
        activity.showSportCount(userInfo.getSportNum(), activity.sportSelected);
        activity.showCollectCount(userInfo.getCollectNum(), !activity.sportSelected);
        activity.collectFragment.loadData(true);
        activity.sportRecordFragment.loadRecords(true);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        if (e instanceof ApiException) {
            ApiException apiException = (ApiException) e;
            if (apiException.code == 10199) {
                //错误码10199时清除本地用户信息
                UserSession.getInstance().clear();
                activity.initView();
                // After the reset, the counts are read from activity.userInfo, not from a
                // response.
                activity.showSportCount(activity.userInfo.getSportNum(), activity.sportSelected);
                activity.showCollectCount(activity.userInfo.getCollectNum(), !activity.sportSelected);
            }
        }
        activity.showMessage(e.getMessage());
    }
}
