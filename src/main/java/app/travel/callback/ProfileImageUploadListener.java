/*
 * Uploads the image whose file path CameraCropHelper reports for the settings profile screen. The
 * path becomes a two-part multipart request, which is sent in the background and handled by an
 * AvatarUploadCallback.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.SettingsProfileActivity;

import java.io.File;
import java.util.Objects;

import app.network.ApiClient;
import app.picture.media.CameraCropHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class ProfileImageUploadListener implements CameraCropHelper.PathCallback {
    public final SettingsProfileActivity activity;

    public ProfileImageUploadListener(SettingsProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPathSelected(String path) {
        Objects.requireNonNull(activity);
        //file
        File file = new File(path);
        //RequestBody
        RequestBody body = RequestBody.create(MediaType.get("image/jpeg"), file);
        // 客户端构造多部分请求体
        MultipartBody.Part type = MultipartBody.Part.createFormData("type", "file");
        // The form carries a "type" field with the value "file". The image itself goes under
        // "file", with the file's own name and an image/jpeg content type.
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), body);
        // The request runs on the io scheduler and its result is delivered on the main thread.
        // bindToLifecycle ties the subscription to the activity's lifecycle.
        ApiClient.getCommonService().uploadImage(type, fileBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new AvatarUploadCallback(activity));
    }
}
