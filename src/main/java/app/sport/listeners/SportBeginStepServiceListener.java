/*
 * Forwards each step count from StepService to the begin activity's service connection, unchanged.
 */
package app.sport.listeners;

import com.ralvalor.travel.common.StepService;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

public final class SportBeginStepServiceListener implements StepService.StepListener {
    public final SportBeginActivity.StepServiceConnection activity;

    public SportBeginStepServiceListener(SportBeginActivity.StepServiceConnection activity) {
        this.activity = activity;
    }

    @Override
    public void onStep(int step) {
        // The count is passed on as given; this listener keeps no total of its own.
        activity.onStep(step);
    }
}
