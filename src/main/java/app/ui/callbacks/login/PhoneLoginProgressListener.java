/*
 * For each stream event, whatever its value, runs a ShowLoginProgressDialogRunnable for the login
 * screen on the UI thread, so the event may come from any thread.
 */
package app.ui.callbacks.login;

import com.ralvalor.travel.ui.activity.account.LoginActivity;

import io.reactivex.functions.Consumer;

public final class PhoneLoginProgressListener implements Consumer {

    public final LoginActivity activity;

    @Override
    public final void accept(Object event) {
        activity.runOnUiThread(new ShowLoginProgressDialogRunnable(activity));
    }

    public PhoneLoginProgressListener(LoginActivity activity) {
        this.activity = activity;
    }
}
