/*
 * Run by LoginProgressListener on the UI thread. It builds a ProgressDialog for LoginActivity,
 * stores it in activity.loadingDialog, sets its title and shows it while login proceeds.
 */
package app.ui.callbacks.login;

import android.app.ProgressDialog;

import com.ralvalor.travel.ui.activity.account.LoginActivity;

public final class ShowLoginProgressRunnable implements Runnable {

    public final LoginActivity activity;

    @Override
    public final void run() {
        activity.loadingDialog = new ProgressDialog(activity);
        activity.loadingDialog.setTitle("登录中");
        activity.loadingDialog.show();
    }

    public ShowLoginProgressRunnable(LoginActivity activity) {
        this.activity = activity;
    }
}
