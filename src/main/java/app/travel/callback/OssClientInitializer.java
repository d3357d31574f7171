/*
 * Builds an OSS client for the sports detail page and stores it in the activity's OssHolder.
 * Credentials come from an STS address, and the endpoint comes from a system property; each has a
 * built-in default when its property is unset. The client is configured with fixed timeouts, a
 * concurrency cap and a retry limit.
 */
package app.travel.callback;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSAuthCredentialsProvider;
import com.ralvalor.travel.ui.activity.SportsDetailActivity;

import app.main.travel.storage.OssHolder;

/**
 * 初始化OssClient
 */
public final class OssClientInitializer implements Runnable {

    public final SportsDetailActivity activity;

    public OssClientInitializer(SportsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        OssHolder ossHolder = activity.ossHolder;
        OSSAuthCredentialsProvider provider = new OSSAuthCredentialsProvider(System.getProperty("oss.sts.url", "https://sports.example/api/oss/get"));
        ClientConfiguration configuration = new ClientConfiguration();
        // Both timeouts are 15000 ms, which is 15 seconds. At most 5 requests run at once, and a
        // failed request is retried up to 2 times.
        configuration.setConnectionTimeout(15000);
        configuration.setSocketTimeout(15000);
        configuration.setMaxConcurrentRequest(5);
        configuration.setMaxErrorRetry(2);
        // This replaces any client the holder already had, with the activity serving as the
        // Context.
        ossHolder.ossClient = new OSSClient(activity, System.getProperty("oss.endpoint", "http://oss-cn-hangzhou.aliyuncs.com"), provider, configuration);
    }
}
