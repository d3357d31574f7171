/*
 * RxJava mapping function that turns an ImageBean holding a local file path into an uploadImage
 * request. It returns that request for the caller to flatten or subscribe to.
 */
package app.travel.callback;

import com.ralvalor.travel.bean.ImageBean;

import app.network.ApiClient;

import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public final class ImageBeanUploadFunction implements Function {
    public static final ImageBeanUploadFunction INSTANCE = new ImageBeanUploadFunction();

    @Override
    public final Object apply(Object input) {
        // Input must be an ImageBean, or the cast fails; its imageUrl is opened as a local file,
        // not fetched as a URL.
        ImageBean bean = (ImageBean) input;
        File file = new File(bean.getImageUrl());
        RequestBody body = RequestBody.create(MediaType.get("image/*"), file);
        MultipartBody.Part typePart = MultipartBody.Part.createFormData("type", "file");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);
        return ApiClient.getCommonService().uploadImage(typePart, filePart);
    }
}
