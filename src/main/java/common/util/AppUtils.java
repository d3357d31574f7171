package common.util;

import android.content.Context;

import a.w.y;

/**
 * Named entry points for two of the app's static helpers in a.w.y.
 */
public class AppUtils {

    /**
     * Login guard: true when a user is logged in; otherwise opens the login screen and returns
     * false (same as y.j).
     */
    public static boolean checkLogin(Context context) {
        return y.j(context);
    }

    /**
     * Converts dp to whole pixels with the Context's display density (same as y.B).
     */
    public static int dp2px(Context context, float dp) {
        return y.B(context, dp);
    }
}
