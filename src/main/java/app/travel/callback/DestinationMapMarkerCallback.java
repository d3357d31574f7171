/*
 * Switches the destination map from city markers to the sports of one selected city once that
 * city's sport list arrives. The city markers are destroyed and markersShown is cleared, and the
 * camera jumps to the city. Each sport then becomes a marker whose icon is a rendered layout
 * bitmap and whose object is its SportsBean. Each marker is also collected in activity.markers. On
 * error only a message is shown and the map is left as it was.
 */
package app.travel.callback;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.MapCityBean;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.DestinationMapModeActivity;

import java.util.ArrayList;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import org.json.JSONObject;

public class DestinationMapMarkerCallback extends ApiObserver<JSONObject> {

    public final DestinationMapModeActivity activity;
    public final MapCityBean city;

    public DestinationMapMarkerCallback(DestinationMapModeActivity activity, MapCityBean city) {
        this.activity = activity;
        this.city = city;
    }

    @Override
    public void onSuccess(JSONObject data) {
        for (Marker cityMarker : activity.cityMarkers) {
            cityMarker.destroy();
        }
        // The flag is kept in step with the destroy loop above.
        activity.markersShown = false;

        String location = city.getLocation();
        String[] lnt = location.split(",");
        // city.getLocation() holds "longitude,latitude", so index 1 goes first into LatLng(lat,
        // lng). For example, "104.06,30.67" becomes LatLng(30.67, 104.06).
        LatLng latlng = new LatLng(Double.parseDouble(lnt[1]), Double.parseDouble(lnt[0]));

        //移动到所在点
        activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latlng, 12));

        //在该地点下的运动列表
        ArrayList<SportsBean> sports = JsonParser.parseList(data.optJSONArray("list"), SportsBean.class);
        if (sports.size() > 0) {
            for (SportsBean sport : sports) {
                // Each sport gets its own inflated layout holding its name. The layout is turned
                // into a bitmap so the marker icon shows that name as text.
                View view = View.inflate(activity, R.layout.mark_sport_layout, null);
                ((TextView) view.findViewById(R.id.tv_sport_name)).setText(sport.getSportsName());
                Bitmap bitmap = activity.viewToBitmap(view);
                String[] sportLnt = sport.getPoint().split(",");
                LatLng sportLatLng = new LatLng(Double.parseDouble(sportLnt[1]), Double.parseDouble(sportLnt[0]));
                // The options built last are also left in activity.markerOptions.
                MarkerOptions options = activity.markerOptions = new MarkerOptions().position(sportLatLng).draggable(false)
                        .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
                Marker marker = activity.aMap.addMarker(options);
                // Code that receives this marker can get the SportsBean back through getObject().
                marker.setObject(sport);
                // Sport markers go into activity.markers, a list separate from cityMarkers, whose
                // markers this callback destroyed.
                activity.markers.add(marker);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
    }
}
