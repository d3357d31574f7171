package app.ui.callbacks.login;

import com.ralvalor.travel.ui.activity.account.LoginActivity;

public final class LoginProgressSecondListener implements e.b.l.c_2 {

    public final LoginActivity activity;

    @Override
    public final void a(Object event) {
        activity.runOnUiThread(new ShowLoginProgressDialogRunnable(activity));
    }

    public LoginProgressSecondListener(LoginActivity activity) {
        this.activity = activity;
    }
}
