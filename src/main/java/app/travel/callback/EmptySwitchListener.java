/*
 * A single shared no-op switch listener, INSTANCE, that ignores every checked-state change.
 */
package app.travel.callback;

import com.suke.widget.SwitchButton;

public final class EmptySwitchListener implements SwitchButton.OnCheckedChangeListener {
    public static final EmptySwitchListener INSTANCE = new EmptySwitchListener();

    @Override
    public final void onCheckedChanged(SwitchButton view, boolean isChecked) {
    }
}
