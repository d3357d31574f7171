/*
 * Moves the map-mode screen's camera to the first district found by an AMap district search, at
 * zoom level 8.
 */
package app.travel.callback;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.district.DistrictResult;
import com.amap.api.services.district.DistrictSearch;
import com.ralvalor.travel.ui.activity.DestinationMapModeActivity;

public final class DistrictSearchListener implements DistrictSearch.OnDistrictSearchListener {
    public final DestinationMapModeActivity activity;

    public DistrictSearchListener(DestinationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDistrictSearched(DistrictResult result) {
        DestinationMapModeActivity activity = this.activity;
        // An empty result leaves the camera where it is; when there are several matches, only the
        // first district's centre is used.
        if (result.getDistrict().size() > 0) {
            LatLonPoint center = result.getDistrict().get(0).getCenter();
            // LatLonPoint and LatLng both take latitude first, so the values carry over unchanged.
            LatLng latLng = new LatLng(center.getLatitude(), center.getLongitude());
            activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 8.0F));
        }
    }
}
