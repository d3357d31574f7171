/*
 * Handles the result of binding a mobile number. On success, the number in the activity's mobile
 * field is copied into the session's user info, saved, and the screen closes. On error, the
 * message is shown and the screen stays open.
 */
package app.travel.callback;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.ui.activity.VerifyMobileActivity;

import app.framework.network.ApiObserver;

import app.user.store.UserSession;

import org.json.JSONObject;

public class MobileBindCallback extends ApiObserver<JSONObject> {


    public final VerifyMobileActivity activity;

    public MobileBindCallback(VerifyMobileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
        UserSession session = UserSession.getInstance();
        String mobile = this.activity.celMobileNum.getContent();
        session.userInfo.setMobile(mobile);
        // saveUser is given the same userInfo object that was just changed.
        session.saveUser(session.userInfo);
        this.activity.finish();
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        BaseActivity activity = this.activity;
        String message = e.getMessage();
        activity.showToast(message);
    }
}
