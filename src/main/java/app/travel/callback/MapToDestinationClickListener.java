/*
 * Click handler on the map-mode screen that goes back to the list-mode DestinationActivity. It
 * starts that activity and finishes itself, mirroring DestinationMapSwitchListener so the two
 * modes swap without stacking.
 */
package app.travel.callback;

import android.content.Intent;
import android.view.View;

import com.ralvalor.travel.ui.activity.DestinationActivity;
import com.ralvalor.travel.ui.activity.DestinationMapModeActivity;

public final class MapToDestinationClickListener implements View.OnClickListener {
    public final DestinationMapModeActivity activity;

    public MapToDestinationClickListener(DestinationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DestinationMapModeActivity activity = this.activity;
        Intent intent = new Intent();
        intent.setClass(activity, DestinationActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
