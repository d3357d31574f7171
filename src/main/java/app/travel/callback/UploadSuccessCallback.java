/*
 * Ends an upload started from the sports detail screen. Success dismisses the progress dialog and
 * shows a fixed toast. Failure shows the error message and then dismisses the dialog, so the
 * dialog closes either way.
 */
package app.travel.callback;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

import app.framework.network.ApiObserver;

import org.json.JSONObject;

public class UploadSuccessCallback extends ApiObserver<JSONObject> {

    public final SportsDetailActivity activity;

    public UploadSuccessCallback(SportsDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
        activity.progressDialog.dismiss();
        activity.showToast("上传成功");
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        String message = e.getMessage();
        activity.showToast(message);
        activity.progressDialog.dismiss();
    }
}
