// Stand-in for MobSDK's com.mob.MobSDK: records the user's privacy-policy grant.
package com.mob;

import android.os.Handler;
import android.os.Looper;

public class MobSDK {

    private static volatile Boolean policyGranted;

    private MobSDK() {
    }

    /**
     * Records whether the user accepted the privacy policy; the callback, if any, completes on the
     * main thread.
     */
    public static void submitPolicyGrantResult(boolean granted, final OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onComplete(null);
                }
            });
        }
    }
}
