/*
 * Confirm handler for the account deletion dialog. It sends the delete-account request on an IO
 * thread, delivers the response on the main thread to a LogoutCallback for the same activity, and
 * closes the dialog.
 */
package app.travel.callback;

import android.content.DialogInterface;

import com.ralvalor.travel.ui.activity.AccountLogoutActivity;

import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 删除账号的确认回调
 */
public final class DeleteAccountClickListener implements DialogInterface.OnClickListener {
    public final AccountLogoutActivity activity;

    public DeleteAccountClickListener(AccountLogoutActivity accountLogoutActivity) {
        this.activity = accountLogoutActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // bindToLifecycle ends the subscription together with the activity's lifecycle.
        ApiClient.getCommonService().delAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(new LogoutCallback(activity));
        // The dialog closes right away and does not wait for the request to finish.
        dialog.dismiss();
    }
}
