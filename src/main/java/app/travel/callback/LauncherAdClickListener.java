/*
 * Handles a tap on the launcher ad. When the ad's type is non-zero, it disposes the activity's
 * running subscription if one is active. It then opens MainActivity with the ad as the "ad" extra
 * and closes the launcher. A type of zero ignores the tap.
 */
package app.travel.callback;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.ui.activity.LauncherActivity;
import com.ralvalor.travel.ui.activity.MainActivity;

import io.reactivex.disposables.Disposable;

public final class LauncherAdClickListener implements View.OnClickListener {
    public final LauncherActivity activity;

    public LauncherAdClickListener(LauncherActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        LauncherActivity activity = this.activity;
        if (activity.bannerAd.getType() != 0) {
            Disposable disposable = activity.disposable;
            // A null or already disposed subscription is skipped.
            if (disposable != null && !disposable.isDisposed()) {
                activity.disposable.dispose();
            }

            Intent intent = new Intent();
            intent.setClass(activity, MainActivity.class);
            intent.putExtra("ad", activity.bannerAd);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
