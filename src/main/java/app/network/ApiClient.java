package app.network;

import common.util.AppHelper;

import com.ralvalor.travel.apiservice.CommonService;

import app.base.common.net.JsonParser;
import app.base.common.net.JsonConverterFactory;

import app.base.common.net.http.HttpLogInterceptor;
import app.base.common.net.http.HttpLogger;
import app.base.common.net.http.TrustAllManager;
import app.base.common.net.http.AllowAllHostnameVerifier;
import app.base.common.net.http.PersistentCookieJar;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import m.n;

import retrofit2.BuiltInConverters;
import retrofit2.Platform;
import retrofit2.Retrofit;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Protocol;
import okhttp3.internal.Util;
import okhttp3.internal.tls.CertificateChainCleaner;

public class ApiClient {
    // 用于普通场景的服务
    public static CommonService commonService;
    public static Retrofit retrofit;

    static {
        Interceptor authInterceptor = new AuthInterceptor();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        builder.b(10L, unit);
        builder.pingInterval = Util.checkDuration("interval", 5L, unit);
        builder.f(10L, unit);
        builder.g(10L, unit);
        TrustManager[] trustManagers = {new TrustAllManager()};
        try {
            SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());
            SSLSocketFactory socketFactory = sslContext.getSocketFactory();
            X509TrustManager trustManager = (X509TrustManager) trustManagers[0];
            Objects.requireNonNull(socketFactory, "sslSocketFactory == null");
            Objects.requireNonNull(trustManager, "trustManager == null");
            builder.sslSocketFactory = socketFactory;
            builder.certificateChainCleaner = CertificateChainCleaner.get(trustManager);
            builder.hostnameVerifier(new AllowAllHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }
        builder.i = AppHelper.cookieJar = new PersistentCookieJar("travel.example");
        ArrayList<Protocol> protocols = new ArrayList<>();
        protocols.add(Protocol.HTTP_1_1);
        builder.e(protocols);
        HttpLogInterceptor logInterceptor = new HttpLogInterceptor();
        logInterceptor.logger = new HttpLogger();
        builder.f.add(logInterceptor);
        builder.e.add(authInterceptor);
        OkHttpClient httpClient = new OkHttpClient(builder);

        Platform platform = Platform.a;

        List converterFactories = new ArrayList<>();
        List adapterFactories = new ArrayList<>();

        HttpUrl baseUrl = null;

        try {
            baseUrl = HttpUrl.j("https://api.travel.example");
        } catch (IllegalArgumentException ignored) {
        }

        if (baseUrl == null) {
            throw new IllegalArgumentException("Illegal URL: https://api.travel.example");
        }

        List<String> pathSegments = baseUrl.f;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        // 添加rx服务
        adapterFactories.add(new RxJava2CallAdapterFactory(null, false));

        converterFactories.add(new JsonConverterFactory(JsonParser.create()));

        Executor callbackExecutor = platform.b();

        ArrayList callAdapterFactories = new ArrayList<>(adapterFactories);
        callAdapterFactories.add(platform.a(callbackExecutor));

        ArrayList converterFactoriesList = new ArrayList<>(converterFactories.size() + 1);
        converterFactoriesList.add(new BuiltInConverters());
        converterFactoriesList.addAll(converterFactories);

        retrofit = new Retrofit(
                httpClient,
                baseUrl,
                Collections.unmodifiableList(converterFactoriesList),
                Collections.unmodifiableList(callAdapterFactories),
                callbackExecutor,
                false
        );
    }

    public static Object create(Class service) {
        Retrofit retrofit = ApiClient.retrofit;
        if (!service.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        if (service.getInterfaces().length > 0) {
            throw new IllegalArgumentException("API interfaces must not extend other interfaces.");
        }

        if (retrofit.f) {
            Platform platform = Platform.a;
            for (Method m : service.getDeclaredMethods()) {
                if (!platform.isDefaultMethod(m)) {
                    retrofit.loadServiceMethod(m);
                }
            }
        }

        return Proxy.newProxyInstance(service.getClassLoader(), new Class[]{service}, new n(retrofit, service));
    }

    public static Method resolveMethod(Object object, Method source) throws NoSuchMethodException {
        return object.getClass().getMethod(source.getName(), source.getParameterTypes());
    }

    public static CommonService getCommonService() {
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
