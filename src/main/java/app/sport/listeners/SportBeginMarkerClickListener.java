/*
 * Opens the detail screen for a track marker tapped on the begin screen's map.
 */
package app.sport.listeners;

import android.content.Intent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.BuDaoDetailActivity;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

public final class SportBeginMarkerClickListener implements AMap.OnMarkerClickListener {
    public final SportBeginActivity activity;

    public SportBeginMarkerClickListener(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMarkerClick(Marker marker) {
        SportBeginActivity $this = this.activity;
        // Only markers whose attached object is a SportsBean react; the bean's id is passed as the
        // "id" extra.
        if (marker.getObject() instanceof SportsBean) {
            Intent intent = new Intent();
            intent.putExtra("id", ((SportsBean) marker.getObject()).getId());
            intent.setClass($this, BuDaoDetailActivity.class);
            $this.startActivity(intent);
        }
        // Returning false leaves the tap unconsumed, so the map's default marker handling still
        // runs, including for markers that opened nothing.
        return false;
    }
}
