package app.travel.callback;

import android.content.Intent;

import com.ralvalor.travel.ui.activity.MainActivity;
import com.ralvalor.travel.ui.activity.PublishSportTraceActivity;

import app.main.base.data.ApiObserver;
import app.network.ApiClient;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收集上传后的图片地址,全部完成后发布运动轨迹
 */
public class PublishTraceCallback extends ApiObserver<JSONObject> {
    /**
     * Each emitted upload result appends its "url" to the shared list. On completion, that list is
     * published as the trace's images.
     */
    public final PublishSportTraceActivity activity;
    public final List uploadedUrls;

    public PublishTraceCallback(PublishSportTraceActivity activity, List allImage) {
        this.activity = activity;
        this.uploadedUrls = allImage;
    }

    @Override
    public void f(Object value) {
        JSONObject each = (JSONObject) value;
        uploadedUrls.add(each.optString("url"));
    }

    /**
     * Images follow the order in which results arrived.
     */
    @Override
    public void onComplete() {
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

            // The body is sent as UTF-8 JSON with content, title, images and id.
            h.x JSON = h.x.c("application/json;charset=UTF-8");
            h.c0 body = h.c0.create(JSON, params.toString());
            ApiClient.getCommonService()
                    .publishUserTrace(body)
                    .m(e.b.q.a_2.c)
                    .k(e.b.j.a.a_2.a())
                    .c(activity.bindToLifecycle())
                    .b(new ApiObserver<JSONObject>() {

                        // Dismisses the progress dialog and starts MainActivity before this
                        // activity finishes.
                        @Override
                        public void f(Object value) {
                            JSONObject json = (JSONObject) value;
                            activity.showToast("\u53d1\u5e03\u6210\u529f");
                            activity.progressDialog.dismiss();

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
            e.printStackTrace();
            activity.progressDialog.dismiss();
        }
    }

    /**
     * Any upload failure skips publishing entirely; only the progress dialog is closed.
     */
    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showToast(e.getMessage());
        activity.progressDialog.dismiss();
    }
}
