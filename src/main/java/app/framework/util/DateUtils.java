package app.framework.util;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date formats of the app.
 */
public class DateUtils {

    /**
     * Calendar date, e.g. "2000-01-01"; used for birthdays. SimpleDateFormat is not thread-safe,
     * so it is used from the main thread only.
     */
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
}
