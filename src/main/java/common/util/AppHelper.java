package common.util;

import android.content.Context;

import app.base.common.net.http.PersistentCookieJar;
import app.main.framework.data.PreferenceStore;

/**
 * Process-wide access to the application context, the shared preferences and the cookie store.
 */
public class AppHelper {
    public static Context context;
    public static PersistentCookieJar cookieJar;
    public static PreferenceStore preferences;

    public static Context getContext() {
        return context;
    }

    public static PreferenceStore getPreferences() {
        if (preferences == null) {
            preferences = new PreferenceStore(context);
        }
        return preferences;
    }
}
