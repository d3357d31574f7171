/*
 * Rewrites every outgoing request URL to carry common query parameters: app version, terminal,
 * device id, model, app id, OS version and platform. Each is set with setQueryParameter, so it
 * replaces any value the caller gave. _rand and sid are only filled in when the caller already put
 * them in the URL.
 */
package app.network;

import common.util.AppHelper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import app.user.store.UserSession;

import app.base.common.AppInfo;

import com.ralvalor.travel.bean.UserInfo;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 用以处理每个url请求都需要的一些公共参数
 */
public class AuthInterceptor implements Interceptor {
    /**
     * Exact, case-sensitive match against the names in the URL's query; a parameter written with
     * no value, as in ?sid, still counts.
     */
    public final boolean hasQueryParam(HttpUrl url, String name) {
        // 收集 url 中所有查询参数的名称
        Set<String> names = url.queryParameterNames();

        boolean has = false;

        for (String key : names) {
            if (TextUtils.equals(key, name)) {
                has = true;
                break;
            }
        }

        return has;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        HttpUrl originalHttpUrl = original.url();

        // Request customization: add common query parameters
        HttpUrl.Builder builder = originalHttpUrl.newBuilder();

        // The version name is read from the package manager once and cached in AppInfo; if the
        // lookup fails, "0" is stored so later requests don't retry it.
        if (TextUtils.isEmpty(AppInfo.appVersion)) {
            try {
                PackageManager pm = AppHelper.getContext().getPackageManager();
                PackageInfo pi = pm.getPackageInfo(AppHelper.getContext().getPackageName(), 0);
                AppInfo.appVersion = pi.versionName;
            } catch (Exception e) {
                e.printStackTrace();
                AppInfo.appVersion = "0";
            }
        }

        builder.setQueryParameter("app_version", AppInfo.appVersion);
        builder.setQueryParameter("terminal", "1");

        // The real Android ID is sent only once the stored "policy" preference is true; until then
        // every request carries device_id=-1.
        if (AppHelper.getPreferences().preferences.getBoolean("policy", false)) {
            AppInfo.deviceId = Settings.System.getString(AppHelper.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            builder.setQueryParameter("device_id", AppInfo.deviceId);
        } else {
            builder.setQueryParameter("device_id", "-1");
        }

        builder.setQueryParameter("device_name", Build.MODEL);
        builder.setQueryParameter("app_id", "1");
        builder.setQueryParameter("os_version", Build.VERSION.RELEASE);
        builder.setQueryParameter("platform", "General");

        // Only a URL that already declares _rand has it overwritten, with the current epoch
        // milliseconds.
        if (hasQueryParam(originalHttpUrl, "_rand")) {
            builder.setQueryParameter("_rand", String.valueOf(System.currentTimeMillis()));
        }

        if (hasQueryParam(originalHttpUrl, "sid")) {
            // 取出 url 中所有 sid 参数的值
            List<String> sid = originalHttpUrl.queryParameterValues("sid");

            // The login token is filled in only when the caller declared sid and left it blank, as
            // in ?sid=; a non-empty sid passes through unchanged.
            if (sid.size() == 0 || TextUtils.isEmpty(sid.get(0))) {
                UserInfo userInfo = UserSession.getInstance().userInfo;
                builder.setQueryParameter("sid", userInfo.getToken());
            }
        }

        HttpUrl url = builder.build();
        return chain.proceed(original.newBuilder().url(url).build());
    }
}
