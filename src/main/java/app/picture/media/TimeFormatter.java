package app.picture.media;

import java.util.Locale;

/**
 * Formats play positions and durations for the video player.
 */
public class TimeFormatter {

    /**
     * Formats milliseconds as "mm:ss", or "hh:mm:ss" from one hour on; e.g. 754000 gives "12:34"
     * and 3725000 gives "01:02:05". Negative values count as 0.
     */
    public static String format(long millis) {
        long seconds = Math.max(0, millis) / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }

    /**
     * Same as format(millis).
     */
    public static String formatTime(long millis) {
        return format(millis);
    }
}
