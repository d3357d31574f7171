package app.base.common;

/**
 * Values sent with every request, read once.
 */
public class AppInfo {
    public static String appVersion;
    public static String deviceId;
}
