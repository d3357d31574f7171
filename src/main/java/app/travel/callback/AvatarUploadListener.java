package app.travel.callback;

import com.ralvalor.travel.ui.activity.EditProfileActivity;

import app.network.ApiClient;
import app.picture.media.CameraCropHelper;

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
        // Unlike the other uploads, the cropped avatar is sent as image/jpeg.
        h.c0 body = h.c0.create(h.x.c("image/jpeg"), file);
        h.y.b_2 typePart = h.y.b_2.b("type", "file");
        h.y.b_2 filePart = h.y.b_2.c("file", file.getName(), body);
        // The upload starts here, and its result goes to an EditProfileAvatarCallback for this
        // screen.
        ApiClient.getCommonService().uploadImage(typePart, filePart).m(e.b.q.a_2.c).k(e.b.j.a.a_2.a()).c(activity.c()).b(new EditProfileAvatarCallback(activity));
    }
}
