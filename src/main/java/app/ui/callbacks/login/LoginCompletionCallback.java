/*
 * Ends a login request for LoginActivity. Success passes the JSON to LoginActivity.onLoginSuccess,
 * then closes the loading dialog. Error prints the trace, shows the message and closes it too.
 */
package app.ui.callbacks.login;

import com.ralvalor.travel.ui.activity.account.LoginActivity;

import org.json.JSONObject;

import app.framework.network.ApiObserver;

public class LoginCompletionCallback extends ApiObserver<JSONObject> {

    public final LoginActivity activity;

    public LoginCompletionCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject responseBody) {

        LoginActivity.onLoginSuccess(activity, responseBody);
        LoginActivity.dismissLoadingDialog(activity);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
        LoginActivity.dismissLoadingDialog(activity);
    }

    /**
     * An empty body, so finishing the stream adds no step after onSuccess or onError.
     */
    @Override
    public void onComplete() {}
}
