package app.core.framework.util.format;

import java.text.SimpleDateFormat;

import app.framework.util.DateUtils;

/**
 * Second name of the app's date format, used by the profile screen.
 */
public class DateFormatUtils {

    /**
     * The same format object as DateUtils.DATE_FORMAT ("yyyy-MM-dd").
     */
    public static final SimpleDateFormat dateFormat = DateUtils.DATE_FORMAT;
}
