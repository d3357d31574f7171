package app.travel.callback;

import com.ralvalor.travel.bean.ImageBean;
import com.ralvalor.travel.ui.activity.WriteCommentActivity;

import app.network.ApiClient;

import e.b.l.d_2;

import java.io.File;

public final class ImageBeanUploadFunction implements d_2 {
    public static final ImageBeanUploadFunction INSTANCE = new ImageBeanUploadFunction();

    /**
     * Same multipart upload as the path-based function, except the file path is read from the
     * bean's image URL, so that URL must be a local path.
     */
    @Override
    public final Object a(Object input) {
        ImageBean bean = (ImageBean) input;
        int flag = WriteCommentActivity.NO_FLAG;
        File file = new File(bean.getImageUrl());
        h.c0 body = h.c0.create(h.x.c("image/*"), file);
        h.y.b_2 typePart = h.y.b_2.b("type", "file");
        h.y.b_2 filePart = h.y.b_2.c("file", file.getName(), body);
        return ApiClient.getCommonService().uploadImage(typePart, filePart);
    }
}
