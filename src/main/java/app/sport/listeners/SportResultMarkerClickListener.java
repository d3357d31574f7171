/*
 * Opens the edit screen for a check-in marker tapped on the result map.
 */
package app.sport.listeners;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralvalor.travel.bean.ClickPointBean;
import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;
import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

public final class SportResultMarkerClickListener implements AMap.OnMarkerClickListener {
    public final SportResultActivity activity;

    public SportResultMarkerClickListener(SportResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        SportResultActivity $this = this.activity;
        // A tap acts only when the marker's object is a ClickPointBean and tvFinish is not GONE;
        // its id goes in the "clickId" extra.
        if (marker.getObject() instanceof ClickPointBean && $this.tvFinish.getVisibility() != View.GONE) {
            Intent intent = new Intent();
            intent.putExtra("clickId", ((ClickPointBean) marker.getObject()).getId());
            intent.setClass($this, UpdateClickPointActivity.class);
            $this.startActivity(intent);
        }
        // Returning false leaves the tap unconsumed, so the map's default marker handling still
        // runs.
        return false;
    }
}
