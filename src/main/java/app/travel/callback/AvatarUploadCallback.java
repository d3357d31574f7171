/*
 * Receives the result of an avatar upload. It stores the returned image address on the profile
 * activity and shows it in the avatar view. Failures are only printed.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.SettingsProfileActivity;

import app.framework.network.ApiObserver;

import org.json.JSONObject;

public class AvatarUploadCallback extends ApiObserver<JSONObject> {
    public final SettingsProfileActivity activity;

    public AvatarUploadCallback(SettingsProfileActivity settingsProfileActivity) {
        this.activity = settingsProfileActivity;
    }

    @Override
    public void onSuccess(JSONObject value) {
        JSONObject json = (JSONObject) value;
        // optString yields an empty string when the response has no "url", and that empty value is
        // then both stored and displayed.
        activity.avatarUrl = json.optString("url");
        activity.sdvAvatar.setImageURI(activity.avatarUrl);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
