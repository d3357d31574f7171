/*
 * Finishes the settings profile screen on click. The clicked view is not read, so this listener
 * can be set on any close control.
 */
package app.travel.callback;

import android.view.View;

import com.ralvalor.travel.ui.activity.SettingsProfileActivity;

public final class SettingsCloseClickListener implements View.OnClickListener {
    public final SettingsProfileActivity activity;

    public SettingsCloseClickListener(SettingsProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        activity.finish();
    }
}
