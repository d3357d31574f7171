/*
 * Holds a reference to the begin activity for a CustomEndView.EndListener; the constructor only
 * stores it.
 */
package app.sport.listeners;

import com.ralvalor.travel.common.widget.CustomEndView;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

public final class SportBeginCustomEndListener implements CustomEndView.EndListener {
    public final SportBeginActivity activity;

    public SportBeginCustomEndListener(SportBeginActivity activity) {
        this.activity = activity;
    }
}
