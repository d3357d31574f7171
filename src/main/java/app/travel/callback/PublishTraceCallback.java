/*
 * Collects the results of the image uploads and then publishes the sport trace. Each upload
 * response adds its "url" to the list passed in by the activity. Once the upload stream completes,
 * the title, description, collected urls and trace id are sent as a JSON body, and a nested
 * observer reports the outcome. Each failure path prints the error and dismisses the activity's
 * progress dialog.
 */
package app.travel.callback;

import android.content.Intent;

import com.ralvalor.travel.ui.activity.MainActivity;
import com.ralvalor.travel.ui.activity.PublishSportTraceActivity;

import app.framework.network.ApiObserver;
import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集上传后的图片地址,全部完成后发布运动轨迹
 */
public class PublishTraceCallback extends ApiObserver<JSONObject> {
    public final PublishSportTraceActivity activity;
    /**
     * This is the same list object the activity passed in, and urls are appended to it in the
     * order the responses arrive.
     */
    public final List uploadedUrls;

    public PublishTraceCallback(PublishSportTraceActivity activity, List allImage) {
        this.activity = activity;
        this.uploadedUrls = allImage;
    }

    @Override
    public void onSuccess(JSONObject value) {
        JSONObject each = (JSONObject) value;
        // A response without "url" adds an empty string, which is then sent among the images.
        uploadedUrls.add(each.optString("url"));
    }

    /**
     * This runs only after every upload has succeeded, because RxJava delivers no onComplete after
     * onError.
     */
    @Override
    public void onComplete() {
        // The list is copied into a String array, so two upload responses give two elements here
        // and an "images" array of two urls.
        String[] array = new String[uploadedUrls.size()];
        array = (String[]) uploadedUrls.toArray(array);

        JSONObject params = new JSONObject();
        try {
            params.put("content", activity.etDescription.getText().toString());
            params.put("title", activity.etTitle.getText().toString());
            JSONArray arr = new JSONArray();
            for (String url : array) {
                arr.put(url);
            }
            params.put("images", arr);
            params.put("id", activity.traceId);

            // The body is sent as JSON text with a UTF-8 content type.
            MediaType JSON = MediaType.get("application/json;charset=UTF-8");
            RequestBody body = RequestBody.create(JSON, params.toString());
            ApiClient.getCommonService()
                    .publishUserTrace(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(activity.bindToLifecycle())
                    .subscribe(new ApiObserver<JSONObject>() {

                        @Override
                        public void onSuccess(JSONObject value) {
                            activity.showToast("\u53d1\u5e03\u6210\u529f");
                            activity.progressDialog.dismiss();

                            // MainActivity is opened first, and then this activity is finished so
                            // it leaves the back stack.
                            Intent intent = new Intent();
                            intent.setClass(activity, MainActivity.class);
                            activity.startActivity(intent);
                            activity.finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            activity.showToast(e.getMessage());
                            activity.progressDialog.dismiss();
                        }

                    });

        } catch (JSONException e) {
            // Reaching here means no publish request was sent, and only the progress dialog is
            // closed, without a toast.
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }

    /**
     * A single failed upload ends the whole stream here, so nothing is published.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showToast(e.getMessage());
        activity.progressDialog.dismiss();
    }
}
