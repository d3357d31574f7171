/*
 * Counts elapsed time on the begin screen, one unit per call, and shows it as a clock.
 */
package app.sport.listeners;

import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import java.util.Locale;

import io.reactivex.functions.Consumer;

public final class SportBeginTimerListener implements Consumer {
    public final SportBeginActivity activity;

    public SportBeginTimerListener(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void accept(Object obj) {
        activity.duration++;
        // Below 3600, the clock shows minutes:seconds, so 3599 shows 59:59. From 3600 on it adds
        // hours, so 3725 shows 01:02:05.
        if (activity.duration < 60 * 60) {
            activity.tvCostTime.setText(String.format(Locale.getDefault(),"%02d:%02d",activity.duration / 60, (activity.duration) % 60));
        } else {
            activity.tvCostTime.setText(String.format(Locale.getDefault(),"%02d:%02d:%02d",activity.duration / 3600, (activity.duration / 60) % 60, activity.duration % 60));
        }
    }
}
