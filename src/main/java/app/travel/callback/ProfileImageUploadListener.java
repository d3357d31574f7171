package app.travel.callback;

import com.ralvalor.travel.ui.activity.SettingsProfileActivity;

import java.io.File;
import java.util.Objects;

import app.network.ApiClient;
import app.picture.media.CameraCropHelper;

public final class ProfileImageUploadListener implements CameraCropHelper.PathCallback {
    public final SettingsProfileActivity activity;

    public ProfileImageUploadListener(SettingsProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Uploads the cropped image from path as the multipart part "file", labelled image/jpeg. A
     * "type" part set to "file" is sent with it.
     */
    @Override
    public final void onPathSelected(String path) {
        Objects.requireNonNull(activity);
        //file
        File file = new File(path);
        //RequestBody
        h.c0 body = h.c0.create(h.x.c("image/jpeg"), file);
        // 客户端构造多部分请求体
        h.y.b_2 type = h.y.b_2.b("type", "file");
        h.y.b_2 fileBody = h.y.b_2.c("file", file.getName(), body);
        ApiClient.getCommonService().uploadImage(type, fileBody)
                .m(e.b.q.a_2.c)
                .k(e.b.j.a.a_2.a())
                .c(activity.c())
                .b(new AvatarUploadCallback(activity));
    }
}
