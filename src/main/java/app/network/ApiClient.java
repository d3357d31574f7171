/*
 * Builds one shared Retrofit instance in a static initializer, on an OkHttp client with ten-second
 * timeouts, a persistent cookie jar, HTTP/1.1 only, request logging and the common-parameter
 * interceptor. getCommonService and newService hand out dynamic proxies instead of Retrofit
 * implementations. On each invocation the proxy's handler calls create and resolveMethod to reach
 * the matching Retrofit method.
 */
package app.network;

import common.util.AppHelper;

import com.ralvalor.travel.apiservice.CommonService;

import app.framework.network.JsonParser;
import app.base.common.net.JsonConverterFactory;

import app.base.common.net.http.HttpLogInterceptor;
import app.base.common.net.http.HttpLogger;
import app.base.common.net.http.PersistentCookieJar;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;

public class ApiClient {
    // 用于普通场景的服务
    public static CommonService commonService;
    public static Retrofit retrofit;

    static {
        Interceptor authInterceptor = new AuthInterceptor();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(10L, unit);
        builder.pingInterval(5L, unit);
        builder.readTimeout(10L, unit);
        builder.writeTimeout(10L, unit);
        // If building the TLS setup throws, the error is printed and the builder keeps OkHttp's
        // default socket factory.
        try {
            // The platform's trusted certificates; OkHttp's default verifier checks the host name.
            TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            builder.sslSocketFactory(socketFactory, trustManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The jar is also kept in AppHelper.cookieJar so that UserSession.clear can wipe the
        // cookies on logout.
        builder.cookieJar(AppHelper.cookieJar = new PersistentCookieJar("travel.example"));
        ArrayList<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        builder.protocols(protocols);
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor();
        logInterceptor.logger = new HttpLogger();
        builder.addNetworkInterceptor(logInterceptor);
        // Application interceptors run before network interceptors, so the query parameters added
        // by AuthInterceptor already appear in what the logger records.
        builder.addInterceptor(authInterceptor);
        OkHttpClient httpClient = builder.build();

        // The base URL is a setting (system property api.url), the coded server by default.
        retrofit = new Retrofit.Builder().client(httpClient).baseUrl(System.getProperty("api.url", "https://api.travel.example"))
                // 添加rx服务
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(new JsonConverterFactory(JsonParser.create())).build();
    }

    public static Object create(Class service) {
        // Each call returns a new Retrofit implementation of the interface, and
        // ServiceInvocationHandler calls this on every proxied method call.
        return retrofit.create(service);
    }

    public static Method resolveMethod(Object object, Method source) throws NoSuchMethodException {
        // Looks up the public method with the same name and parameter types on the object's class,
        // mapping a proxy's interface method to the Retrofit implementation's; throws
        // NoSuchMethodException when nothing matches.
        return object.getClass().getMethod(source.getName(), source.getParameterTypes());
    }

    public static CommonService getCommonService() {
        // Double-checked creation: the unlocked test skips the lock once the proxy exists, and the
        // second test inside the lock keeps two threads from both creating it.
        if (commonService == null) {
            synchronized (ApiClient.class) {
                if (commonService == null) {
                    commonService = newService(CommonService.class);
                }
                return commonService;
            }
        }
        return commonService;
    }

    @SuppressWarnings("unchecked")
    public static <T> T newService(final Class<T> service) {
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new ServiceInvocationHandler(service));
    }
}
