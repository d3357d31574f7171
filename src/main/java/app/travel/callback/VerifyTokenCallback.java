/*
 * On success, opens a new VerifyMobileActivity with the "token" value from the response as an
 * extra, and finishes the current one. On error, it only shows the message.
 */
package app.travel.callback;

import android.content.Intent;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.ui.activity.VerifyMobileActivity;

import app.framework.network.ApiObserver;

import org.json.JSONObject;

public class VerifyTokenCallback extends ApiObserver<JSONObject> {

    public final VerifyMobileActivity activity;

    public VerifyTokenCallback(VerifyMobileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
        Intent intent = new Intent();
        intent.setClass(this.activity, VerifyMobileActivity.class);
        // optString returns a default instead of throwing when the "token" key is missing.
        intent.putExtra("token", object.optString("token"));
        this.activity.startActivity(intent);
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
