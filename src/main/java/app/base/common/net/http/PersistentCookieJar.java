package app.base.common.net.http;

import android.content.Context;
import android.content.SharedPreferences;

import common.util.AppHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the server's cookies, by name, in memory and in a preferences file named after the domain,
 * so a session survives a restart; {@link #clear()} forgets them.
 */
public class PersistentCookieJar implements CookieJar {
    public final Map<String, Cookie> cookies = new LinkedHashMap<>();
    public final SharedPreferences store;

    public PersistentCookieJar(String domain) {
        store = AppHelper.getContext().getSharedPreferences("cookies_" + domain, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            // The key's text before the first "|" is the URL that Cookie.parse needs. An entry
            // whose URL or stored value fails to parse is skipped.
            HttpUrl url = HttpUrl.parse(String.valueOf(entry.getKey()).split("\\|", 2)[0]);
            Cookie cookie = url == null ? null : Cookie.parse(url, String.valueOf(entry.getValue()));
            if (cookie != null) {
                cookies.put(entry.getKey(), cookie);
            }
        }
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
        SharedPreferences.Editor editor = store.edit();
        for (Cookie cookie : list) {
            String key = url.scheme() + "://" + cookie.domain() + "|" + cookie.name();
            cookies.put(key, cookie);
            editor.putString(key, cookie.toString());
        }
        editor.apply();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Cookie cookie : new ArrayList<>(cookies.values())) {
            // Expired cookies are only filtered out here, not removed. They stay in the map and in
            // the file until a newer cookie with the same key or clear replaces them.
            if (cookie.expiresAt() >= now && cookie.matches(url)) {
                result.add(cookie);
            }
        }
        return result;
    }

    public synchronized void clear() {
        cookies.clear();
        store.edit().clear().apply();
    }
}
