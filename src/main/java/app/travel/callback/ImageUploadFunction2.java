package app.travel.callback;

import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;

import app.network.ApiClient;

import e.b.l.d_2;

import java.io.File;

public final class ImageUploadFunction2 implements d_2 {
    public static final ImageUploadFunction2 INSTANCE = new ImageUploadFunction2();

    /**
     * Turns a local file path into an upload request with a "type" form field set to "file" and
     * the file itself under part name "file".
     */
    @Override
    public final Object a(Object input) {
        String path = (String) input;
        int code = UpdateClickPointActivity.NO_ERROR_CODE;
        File file = new File(path);
        h.c0 body = h.c0.create(h.x.c("image/*"), file);
        h.y.b_2 typePart = h.y.b_2.b("type", "file");
        h.y.b_2 filePart = h.y.b_2.c("file", file.getName(), body);
        return ApiClient.getCommonService().uploadImage(typePart, filePart);
    }
}
