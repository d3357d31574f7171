package common.util;

import android.content.Context;

import a.w.y;

/**
 * Named entry points for two of the app's static helpers in a.w.y.
 */
public class AppUtils {

    /**
     * Login guard: true when a user is logged in; otherwise opens the login screen and returns
     * false (same as y.checkLogin).
     */
    public static boolean checkLogin(Context context) {
        return y.checkLogin(context);
    }

    /**
     * Converts dp to whole pixels with the Context's display density (same as y.dp2px).
     */
    public static int dp2px(Context context, float dp) {
        return y.dp2px(context, dp);
    }
}
