/*
 * Logs the outcome of a share action under the tag "share", including the action code for
 * completion, error and cancel, and the error message when one is given.
 */
package app.sport.listeners;

import android.util.Log;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.ralvalor.travel.ui.activity.sport.ScreenShotListener;

import java.util.HashMap;

public class ShareActionListener implements PlatformActionListener {
    public ShareActionListener(ScreenShotListener activity) {

    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        Log.d("share", "onComplete i:" + i);
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // A throwable with no message is printed as "null" in the log line.
        Log.d("share", "onError i :" + i + " " + throwable.getMessage());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        Log.d("share", "onCancel i:" + i);
    }
}
