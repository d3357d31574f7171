/*
 * Click handler that switches from the list destination screen to map mode. It starts
 * DestinationMapModeActivity and finishes the current activity, so the two screens replace each
 * other rather than stack.
 */
package app.travel.callback;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.ui.activity.DestinationActivity;
import com.ralvalor.travel.ui.activity.DestinationMapModeActivity;

public final class DestinationMapSwitchListener implements View.OnClickListener {
    public final DestinationActivity activity;

    public DestinationMapSwitchListener(DestinationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DestinationActivity activity = this.activity;
        Intent intent = new Intent();
        intent.setClass(activity, DestinationMapModeActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
