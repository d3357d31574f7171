package app.travel.callback;

import app.network.ApiClient;

import io.reactivex.functions.Function;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import java.io.File;

public final class ImageUploadFunction2 implements Function {
    public static final ImageUploadFunction2 INSTANCE = new ImageUploadFunction2();

    @Override
    public final Object apply(Object input) {
        // Input that is not a String fails this cast.
        String path = (String) input;
        File file = new File(path);
        RequestBody body = RequestBody.create(MediaType.get("image/*"), file);
        MultipartBody.Part typePart = MultipartBody.Part.createFormData("type", "file");
        MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), body);
        return ApiClient.getCommonService().uploadImage(typePart, filePart);
    }
}
