/*
 * Times each call from just before the chain proceeds until its response returns, writing a "-->"
 * line first and a "<--" line after; a null logger skips both lines.
 */
package app.base.common.net.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request line and the response status through {@link #logger}.
 */
public class HttpLogInterceptor implements Interceptor {
    public HttpLogger logger;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        long start = System.nanoTime();
        if (logger != null) {
            logger.log("--> " + request.method() + " " + request.url());
        }
        // An exception thrown here passes straight through, so no "<--" line is written for it.
        Response response = chain.proceed(request);
        if (logger != null) {
            // Elapsed nanoseconds divided by 1,000,000 give whole milliseconds, so 12,700,000 ns
            // is logged as 12ms.
            logger.log("<-- " + response.code() + " " + request.url() + " (" + (System.nanoTime() - start) / 1000000L + "ms)");
        }
        return response;
    }
}
