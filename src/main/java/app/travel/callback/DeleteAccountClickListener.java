package app.travel.callback;

import android.content.DialogInterface;

import com.ralvalor.travel.ui.activity.AccountLogoutActivity;

import app.network.ApiClient;

/**
 * 删除账号的确认回调
 */
public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    public final AccountLogoutActivity activity;

    public DeleteAccountClickListener(AccountLogoutActivity accountLogoutActivity) {
        this.activity = accountLogoutActivity;
    }

    /**
     * The confirmation closes immediately. The deletion result goes to LogoutCallback, tied to the
     * activity's lifecycle.
     */
    @Override
    public final void onClick(DialogInterface once, int which) {
        ApiClient.getCommonService().delAccount()
                .m(e.b.q.a_2.c)
                .k(e.b.j.a.a_2.a())
                .c(activity.bindToLifecycle())
                .b(new LogoutCallback(activity));
        once.dismiss();
    }
}
