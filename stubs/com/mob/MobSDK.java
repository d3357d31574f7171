// Stand-in for MobSDK's com.mob.MobSDK: records the user's privacy-policy grant.
package com.mob;

public class MobSDK {

    private static volatile Boolean policyGranted;

    private MobSDK() {
    }

    /** Records whether the user accepted the privacy policy; the app passes no callback. */
    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
    }
}
