package app.main.travel.storage;

import com.alibaba.sdk.android.oss.OSSClient;

/**
 * Holds a page's OSS client. The page creates the holder; OssClientInitializer builds the client
 * on a background thread and stores it here, and uploads read it from here.
 */
public class OssHolder {

    /**
     * Null until OssClientInitializer has run. volatile, since it is set on another thread than
     * the one that uploads.
     */
    public volatile OSSClient ossClient;
}
