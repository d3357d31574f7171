package app.travel.callback;

import android.os.Build;

import com.luck.picture.lib.entity.LocalMedia;

import app.network.ApiClient;

import java.io.File;

/**
 * 将选中的本地图片转换为上传请求
 */
public final class ImageUploadFunction implements e.b.l.d_2 {

    public static final ImageUploadFunction INSTANCE = new ImageUploadFunction();

    @Override
    public final Object a(Object obj) {
        LocalMedia media = (LocalMedia) obj;
        String path = media.getPath();
        // On Android 10 (Q) and later, the Android-Q path replaces the original path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            path = media.getAndroidQToPath();
        }

        File file = new File(path);
        h.c0 body = h.c0.create(
                h.x.c("image/*"),
                file
        );
        // A "type" form field set to "file" is sent alongside the image part, which is named after
        // the local file.
        h.y.b_2 type = h.y.b_2.b("type", "file");
        h.y.b_2 part = h.y.b_2.c("file", file.getName(), body);
        return ApiClient.getCommonService()
                .uploadImage(type, part);
    }
}
