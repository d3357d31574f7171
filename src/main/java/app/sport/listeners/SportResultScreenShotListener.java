/*
 * Turns a map screenshot into the sport's cover and saves the trace. The callback shows a progress
 * dialog, writes the bitmap to the app's files folder, and uploads it as multipart data. On a
 * successful upload, the returned URL becomes personalSport's cover and a createTrace request is
 * sent, with SportResultPublishObserver handling the reply. Both requests are bound to the
 * activity's lifecycle. The progress dialog is closed only by dismissProgressDialog, on the upload
 * error path here or in the publish observer.
 */
package app.sport.listeners;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.util.Log;

import app.framework.network.ApiObserver;
import app.network.ApiClient;

import com.amap.api.maps.AMap;
import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class SportResultScreenShotListener implements AMap.OnMapScreenShotListener {
    public final SportResultActivity activity;
    /**
     * This flag is passed through unchanged to SportResultPublishObserver.
     */
    public final boolean publish;

    public SportResultScreenShotListener(SportResultActivity activity, boolean publish) {
        this.activity = activity;
        this.publish = publish;
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap, int i) {
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setTitle("上传中....");
        // The dialog can't be cancelled by the user, so it stays until one of the
        // dismissProgressDialog calls.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();

        // Save the map screenshot as the cover image, then upload it
        String basePath = activity.getApplicationContext().getFilesDir().getAbsolutePath() + "/track";
        File base = new File(basePath);
        // mkdirs creates the track folder, and any missing parents, the first time.
        if (!base.exists()) {
            base.mkdirs();
        }
        // The file name is fixed, so each screenshot overwrites the previous cover;
        // FileOutputStream replaces the old content.
        String photoPath = basePath + "/sportCover.jpg";
        File photo = new File(photoPath);
        try {
            photo.createNewFile();
            FileOutputStream fout = new FileOutputStream(photo);
            bitmap.compress(Bitmap.CompressFormat.PNG, 20, fout);
            fout.flush();
            fout.close();
        } catch (Exception e) {
            // A failure while writing is only printed; the upload below still runs with whatever
            // the file holds.
            e.printStackTrace();
        }

        RequestBody requestFile = RequestBody.create(MediaType.get("image/jpeg"), photo);

        // The request carries a "type" field with the value "file" and a "file" part holding the
        // image under its file name.
        MultipartBody.Part type = MultipartBody.Part.createFormData("type", "file");
        MultipartBody.Part file = MultipartBody.Part.createFormData("file", photo.getName(), requestFile);
        ApiClient.getCommonService().uploadImage(type, file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject response) {
                        String url = response.optString("url");
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("avatar", url);
                        Log.d("SportResult", "url" + url);
                        // The cover URL is set on personalSport before packageParams is called, so
                        // the trace request is built after the cover is set.
                        activity.personalSport.setCoverUrl(url);
                        ApiClient.getCommonService().createTrace(activity.personalSport.packageParams())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .compose(activity.bindToLifecycle())
                                .subscribe(new SportResultPublishObserver(activity, publish));
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        activity.showMessage(e.getMessage());
                        // The upload failed, so no trace request follows; the dialog is closed
                        // here instead.
                        SportResultActivity.dismissProgressDialog(activity);
                    }
                });
    }

    @Override
    public void onMapScreenShot(Bitmap bitmap) {

    }

}
