/*
 * Holds app-wide static settings: a session key and device id shared through public static fields,
 * a debug flag read from the app's preference store, and the server environments, each with its
 * hosts and id.
 */
package com.ralvalor.framework;

import app.common.AppContextHolder;

import android.provider.Settings;

public class GlobalConfig {

    // Default environment
    static {
        EnviMode envi = EnviMode.ONLINE;
    }

    public static String sessionKey = "";

    public static String deviceId = "";

    /**
     * 获取deviceId
     *
     * @return String
     */
    public static String getDeviceId() {
        // Re-reads the value through the application context on every call and overwrites the
        // shared deviceId field, so the field holds whatever the last call stored.
        deviceId = Settings.System.getString(AppContextHolder.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return deviceId;
    }

    /**
     * 是否是debug状态
     *
     * @return boolean
     */
    public static boolean isDebug() {
        // Returns false when the isDebug preference has never been written.
        return AppContextHolder.getPreferenceStore().preferences.getBoolean("isDebug", false);
    }

    /**
     * Each environment pairs a web host, an API base URL ending in a slash, and a custom id; all
     * three environments use the same id.
     */
    public enum EnviMode {
        DEV("http://beta.h5.service.example", "http://dev.app.service.example/api/", "109"),
        BETA("http://beta.h5.service.example", "http://beta.app.service.example/api/", "109"),
        ONLINE("https://h5.service.example", "https://app.service.example/api/", "109");

        public String h5Host;
        public String apiHost;
        public String customId;

        EnviMode(String h5Host, String apiHost, String customId) {
            this.h5Host = h5Host;
            this.apiHost = apiHost;
            this.customId = customId;
        }
    }


}
