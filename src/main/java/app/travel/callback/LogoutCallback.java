/*
 * Completes account logout after the server confirms it. It clears the stored user session, posts
 * a UserInfoChangedEvent on the default EventBus, opens MainActivity and shows a success toast. On
 * failure it only shows the error message, and the session stays as it was.
 */
package app.travel.callback;

import android.content.Intent;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.event.UserInfoChangedEvent;
import com.ralvalor.travel.ui.activity.AccountLogoutActivity;
import com.ralvalor.travel.ui.activity.MainActivity;

import app.framework.network.ApiObserver;

import app.user.store.UserSession;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class LogoutCallback extends ApiObserver<JSONObject> {

    public final AccountLogoutActivity activity;

    public LogoutCallback(AccountLogoutActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
        // The session is cleared before the event is posted, so subscribers that react to the
        // event find it already empty.
        UserSession.getInstance().clear();
        EventBus.getDefault().post(new UserInfoChangedEvent(true));
        Intent intent = new Intent();
        intent.setClass(this.activity, MainActivity.class);
        this.activity.startActivity(intent);
        BaseActivity activity = this.activity;
        activity.showToast("注销成功");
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
