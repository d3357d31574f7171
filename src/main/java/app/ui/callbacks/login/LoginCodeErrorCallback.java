/*
 * Observer for a login request whose success needs no action. On error it prints the trace, shows
 * the exception message and resets the activity's celVerificationCode view so a new code can be
 * entered.
 */
package app.ui.callbacks.login;

import com.ralvalor.travel.ui.activity.account.LoginActivity;

import org.json.JSONObject;

import app.framework.network.ApiObserver;

public class LoginCodeErrorCallback extends ApiObserver<JSONObject> {

    public final LoginActivity activity;

    public LoginCodeErrorCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject value) {
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
        activity.celVerificationCode.reset();
    }
}
