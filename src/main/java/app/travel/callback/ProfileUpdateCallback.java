/*
 * Finishes a profile update. On success it copies the submitted nickname and the server's avatar
 * into the activity's user info, persists that through UserSession and closes the screen. On error
 * it shows the message and keeps the screen open.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.SettingsProfileActivity;

import app.framework.network.ApiObserver;
import app.user.store.UserSession;

import java.util.Map;

import org.json.JSONObject;

public class ProfileUpdateCallback extends ApiObserver<JSONObject> {
    public final Map params;
    public final SettingsProfileActivity activity;

    public ProfileUpdateCallback(SettingsProfileActivity settingsProfileActivity, Map params) {
        this.activity = settingsProfileActivity;
        this.params = params;
    }

    @Override
    public void onSuccess(JSONObject value) {
        JSONObject json = (JSONObject) value;
        // params must map "nickname" to a String or this cast fails, and a missing key stores
        // null.
        activity.userInfo.setUserName((String) params.get("nickname"));
        // optString yields an empty string when "avatar" is absent.
        activity.userInfo.setAvatar(json.optString("avatar"));

        //保存更新后的user信息
        UserSession.getInstance().saveUser(activity.userInfo);

        activity.finish();
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showToast(e.getMessage());
    }
}
