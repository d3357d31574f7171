package app.travel.callback;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;

import app.network.ApiClient;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

/**
 * 将选中的本地图片转换为上传请求
 */
public final class ImageUploadFunction implements Function {

    public static final ImageUploadFunction INSTANCE = new ImageUploadFunction();

    @Override
    public final Object apply(Object obj) {
        LocalMedia media = (LocalMedia) obj;
        String path = media.getPath();
        // From API level 29 (Q) on, the path from getAndroidQToPath replaces the one from getPath.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = media.getAndroidQToPath();
        }

        File file = new File(path);
        RequestBody body = RequestBody.create(
                MediaType.get("image/*"),
                file
        );
        MultipartBody.Part type = MultipartBody.Part.createFormData("type", "file");
        // The part's filename is the file's own name, so a path ending in "a.jpg" is sent as
        // "a.jpg".
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        return ApiClient.getCommonService()
                .uploadImage(type, part);
    }
}
