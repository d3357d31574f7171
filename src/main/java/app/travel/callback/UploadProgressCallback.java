package app.travel.callback;

import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;

/**
 * 上传进度的回调
 */
public final class UploadProgressCallback implements OSSProgressCallback {

    public static final UploadProgressCallback INSTANCE = new UploadProgressCallback();

    /**
     * Stateless shared instance. Progress values arrive here but are not reported anywhere.
     */
    @Override
    public final void onProgress(Object obj, long currentSize, long totalSize) {
    }
}
