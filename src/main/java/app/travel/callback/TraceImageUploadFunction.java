/*
 * A stateless RxJava mapping from a local image path to its upload call, shared through INSTANCE.
 */
package app.travel.callback;

import java.io.File;

import app.network.ApiClient;
import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class TraceImageUploadFunction implements Function {

    public static final TraceImageUploadFunction INSTANCE = new TraceImageUploadFunction();

    @Override
    public final Object apply(Object value) {
        // The input must be a String path; any other type fails with ClassCastException.
        String imgPath = (String) value;
        //file
        File file = new File(imgPath);
        //RequestBody
        RequestBody body = RequestBody.create(MediaType.get("image/*"), file);
        //客户端构造多部分请求体
        MultipartBody.Part type = MultipartBody.Part.createFormData("type", "file");
        MultipartBody.Part fileBody = MultipartBody.Part.createFormData("file", file.getName(), body);
        return ApiClient.getCommonService().uploadImage(type, fileBody);
    }
}
