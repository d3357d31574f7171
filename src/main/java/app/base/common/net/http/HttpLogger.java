package app.base.common.net.http;

import android.util.Log;

/**
 * Writes the HTTP log lines to logcat.
 */
public class HttpLogger {
    public void log(String message) {
        Log.d("HttpLog", message);
    }
}
