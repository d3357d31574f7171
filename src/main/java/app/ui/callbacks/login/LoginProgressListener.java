/*
 * RxJava Consumer that ignores the event's value. It posts ShowLoginProgressRunnable with
 * runOnUiThread, because the dialog must be built on the UI thread.
 */
package app.ui.callbacks.login;

import com.ralvalor.travel.ui.activity.account.LoginActivity;

import io.reactivex.functions.Consumer;

public final class LoginProgressListener implements Consumer {

    public final LoginActivity activity;

    @Override
    public final void accept(Object event) {
        activity.runOnUiThread(new ShowLoginProgressRunnable(activity));
    }

    public LoginProgressListener(LoginActivity activity) {
        this.activity = activity;
    }
}
