package app.travel.callback;

import java.io.File;

import app.network.ApiClient;

public final class AvatarUploadFunction implements e.b.l.d_2 {

    public static final AvatarUploadFunction INSTANCE = new AvatarUploadFunction();

    /**
     * Turns an image path into an upload request. The value must be a String, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object a(Object value) {
        String imgPath = (String) value;
        //file
        File file = new File(imgPath);
        //RequestBody
        h.c0 body = h.c0.create(h.x.c("image/*"), file);
        //客户端构造多部分请求体
        h.y.b_2 type = h.y.b_2.b("type", "file");
        // The file goes in the multipart part "file" under its own name, alongside a "type" part
        // set to "file".
        h.y.b_2 fileBody = h.y.b_2.c("file", file.getName(), body);
        return ApiClient.getCommonService().uploadImage(type, fileBody);
    }
}
