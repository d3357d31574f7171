package app.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import common.util.AppHelper;

/**
 * App-wide settings actions. Its one action is leaving the app, used when the user declines the
 * privacy agreement.
 */
public class SettingsManager {

    private static SettingsManager instance;

    public static synchronized SettingsManager getInstance() {
        if (instance == null) {
            instance = new SettingsManager();
        }
        return instance;
    }

    /**
     * Leaves the app: finishes every task of the app and removes it from the recent list; with
     * killProcess the process is ended as well.
     */
    public void exitApp(boolean killProcess) {
        Context context = AppHelper.getContext();
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager != null) {
            for (ActivityManager.AppTask task : activityManager.getAppTasks()) {
                task.finishAndRemoveTask();
            }
        }
        if (killProcess) {
            Process.killProcess(Process.myPid());
        }
    }
}
