/*
 * Observer for a mobile verification request that does nothing on success. On error it logs the
 * failure, shows the message and calls resetCountdown on the verification-code field.
 */
package app.travel.callback;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.ui.activity.VerifyMobileActivity;

import app.framework.network.ApiObserver;

import org.json.JSONObject;

public class VerifyMobileErrorCallback extends ApiObserver<JSONObject> {
    public final VerifyMobileActivity activity;

    public VerifyMobileErrorCallback(VerifyMobileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        BaseActivity activity = this.activity;
        String message = e.getMessage();
        activity.showToast(message);
        this.activity.celVerificationCode.resetCountdown();
    }
}
