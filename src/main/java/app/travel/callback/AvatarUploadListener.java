/*
 * Uploads an image chosen through the camera/crop helper as the user's avatar. The file at the
 * given path is wrapped in a multipart request with a fixed "type" part and a "file" part,
 * labelled image/jpeg. The request runs on an IO thread, and its result arrives on the main thread
 * at EditProfileAvatarCallback.
 */
package app.travel.callback;

import com.ralvalor.travel.ui.activity.EditProfileActivity;

import app.network.ApiClient;
import app.picture.media.CameraCropHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public final class AvatarUploadListener implements CameraCropHelper.PathCallback {
    public final EditProfileActivity activity;

    public AvatarUploadListener(EditProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPathSelected(String path) {
        EditProfileActivity activity = this.activity;
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.get("image/jpeg"), file);
        MultipartBody.Part typePart = MultipartBody.Part.createFormData("type", "file");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);
        // bindToLifecycle ends the subscription with the activity, so the result is not delivered
        // to a screen that is gone.
        ApiClient.getCommonService().uploadImage(typePart, filePart).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(activity.bindToLifecycle()).subscribe(new EditProfileAvatarCallback(activity));
    }
}
