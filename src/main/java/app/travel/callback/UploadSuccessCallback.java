package app.travel.callback;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

import app.framework.network.ApiObserver;

import org.json.JSONObject;

/**
 * Reports the result of one upload task to the detail screen that owns it, reached through the
 * task's listener.
 */
public class UploadSuccessCallback extends ApiObserver<JSONObject> {

    public final SportsDetailActivity.UploadListener.UploadTask task;

    public UploadSuccessCallback(SportsDetailActivity.UploadListener.UploadTask task)
    {
        this.task = task;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
        this.task.listener.activity.progressDialog.dismiss();
        this.task.listener.activity.showToast("上传成功");
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        BaseActivity activity = this.task.listener.activity;
        String message = e.getMessage();
        int code = SportsDetailActivity.DEFAULT_CODE;
        activity.showToast(message);
        // Both outcomes close the progress dialog; on failure it closes after the error toast.
        this.task.listener.activity.progressDialog.dismiss();
    }
}
