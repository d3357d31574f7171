package support.display;

import a.w.y;

/**
 * Screen-unit conversion under the name the list binders use.
 */
public class SizeUtils {

    /**
     * Converts dp to whole pixels with the application's display density (same as y.dp2px).
     */
    public static int dp(float dp) {
        return y.dp2px(dp);
    }
}
