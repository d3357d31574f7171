package app.ui.callbacks.login;

import com.ralvalor.travel.ui.activity.account.LoginActivity;

public final class LoginProgressListener implements e.b.l.c_2 {

    public final LoginActivity activity;

    @Override
    public final void a(Object event) {
        activity.runOnUiThread(new ShowLoginProgressRunnable(activity));
    }

    public LoginProgressListener(LoginActivity activity) {
        this.activity = activity;
    }
}
