/*
 * Holds the begin activity, a text and a map position for a
 * FontAnchorPointDialogFragment.AnchorPointTarget; the constructor only stores them in final
 * fields.
 */
package app.sport.listeners;

import com.amap.api.maps.model.LatLng;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;
import com.ralvalor.travel.ui.dialog.FontAnchorPointDialogFragment;

public final class SportBeginAnchorPointListener implements FontAnchorPointDialogFragment.AnchorPointTarget {
    public final SportBeginActivity activity;
    public final String text;
    public final LatLng position;

    public SportBeginAnchorPointListener(SportBeginActivity activity, String text, LatLng position) {
        this.activity = activity;
        this.text = text;
        this.position = position;
    }
}
