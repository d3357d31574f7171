/*
 * Chains an avatar change to a profile update. When the upload request succeeds, the "url" field
 * of its response is passed to updateProfile as the "avatar" parameter. On failure the message is
 * shown and no profile update is made.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.EditProfileActivity;

import java.util.HashMap;

import app.framework.network.ApiObserver;
import org.json.JSONObject;

public class EditProfileAvatarCallback extends ApiObserver<JSONObject> {

    public final EditProfileActivity activity;

    public EditProfileAvatarCallback(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        String url = data.optString("url");
        HashMap<String, String> params = new HashMap<>();
        params.put("avatar", url);
        activity.updateProfile(params);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
    }
}
