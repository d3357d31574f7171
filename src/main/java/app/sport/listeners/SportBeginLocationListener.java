/*
 * Handles each AMap location fix for the sport screen, writing straight into the activity's fields
 * and views. A good fix updates the altitude range, the location text and both GPS signal icons.
 * While a sport runs and isn't paused, it also extends the drawn route, adds to the total distance
 * and refreshes the pace and distance views. The first good fix after followLocation is set starts
 * a nearby-track search whose result goes to SportBeginTraceObserver.
 */
package app.sport.listeners;

import android.graphics.Color;
import android.util.Log;

import app.network.ApiClient;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import java.text.DecimalFormat;
import java.util.Locale;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class SportBeginLocationListener implements AMapLocationListener {
    public final SportBeginActivity activity;

    public SportBeginLocationListener(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(AMapLocation location) {
        SportBeginActivity $this = this.activity;
        // Error code 0 means a usable fix; any other code is only logged below, leaving all state
        // and views unchanged.
        if (location.getErrorCode() == 0) {
            $this.lastLocation = location;
            Log.d("test", "time ："
                    + $this.duration
                    + " getLatitude :"
                    + $this.lastLocation.getLatitude()
                    + " getLongitude :"
                    + $this.lastLocation.getLongitude());
            // -1 marks that no altitude has been recorded yet
            if ($this.maxAltitude == -1) {
                $this.maxAltitude = location.getAltitude();
                $this.minAltitude = $this.maxAltitude;
            }
            if ($this.minAltitude > location.getAltitude()) {
                $this.minAltitude = location.getAltitude();
            }
            if ($this.maxAltitude < location.getAltitude()) {
                $this.maxAltitude = location.getAltitude();
            }
            $this.tvLocationInfo.setText(String.format(Locale.getDefault(), "%f°E, %f°N 海拔%dm 定位误差%dm", location.getLongitude(), location.getLatitude(), (int) location.getAltitude(), (int) location.getAccuracy()));
            // Index 2 of getCompoundDrawables is the right-side drawable; its level is the trusted
            // level minus one, so trusted level 1 gives level 0.
            $this.tvMapGpsSignal.getCompoundDrawables()[2].setLevel(location.getTrustedLevel() - 1);
            $this.tvGpsSignal.getCompoundDrawables()[2].setLevel(location.getTrustedLevel() - 1);
            // distance stays 0 unless a segment is drawn below, so fixes taken while not sporting,
            // while paused, or for the first point add nothing to totalDistance.
            float distance = 0.0f;
            if ($this.sporting && !$this.paused) {
                $this.routeNodes.add(new LatLng(location.getLatitude(), location.getLongitude()));
                $this.reservedLocationNodes++;
                // reservedLocationNodes counts recorded fixes. On the first one, the start marker
                // is placed, both start and end points take this fix, and the camera zooms to
                // level 18 on it; later fixes only move the end point.
                if ($this.reservedLocationNodes == 1) {
                    $this.startPoint.setLat(location.getLatitude());
                    $this.startPoint.setLng(location.getLongitude());
                    $this.addMarker(new LatLng($this.lastLocation.getLatitude(), $this.lastLocation.getLongitude()), R.drawable.ic_track_start);
                    $this.endPoint.setLat(location.getLatitude());
                    $this.endPoint.setLng(location.getLongitude());
                    $this.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom($this.routeNodes.get(0), 18f));
                } else {
                    $this.endPoint.setLat(location.getLatitude());
                    $this.endPoint.setLng(location.getLongitude());
                }
                // Draw the segment between the last two points, then keep only the newest one
                if ($this.routeNodes.size() == 2) {
                    // routeNodes holds one or two points. With two, calculateLineDistance gives
                    // the metres between them and one segment is added to the map and kept in
                    // polylines. Removing index 0 leaves the newest point as the start of the next
                    // segment.
                    distance = AMapUtils.calculateLineDistance($this.routeNodes.get(0), $this.routeNodes.get(1));
                    Polyline line = $this.aMap.addPolyline(new PolylineOptions().addAll($this.routeNodes).width(10).color(Color.argb(0xff, 0x4c, 0xe4, 0x9e)));
                    $this.polylines.add(line);
                    $this.aMap.moveCamera(CameraUpdateFactory.newLatLng($this.routeNodes.get(1)));
                    $this.routeNodes.remove(0);
                }
                $this.totalDistance = $this.totalDistance + distance;
                if (distance != 0) {
                    // Both paces are shown as value / 60 and value % 60: a 10 m segment gives
                    // currentPace 4000 / 10 = 400, shown as 6'40.
                    $this.currentPace = (int) (4000 / distance);
                    // totalDistance is non-zero here because a positive distance was just added:
                    // duration 300 over 1000 m gives 1000 * 300 / 1000 = 300, shown as 5'00.
                    $this.averagePace = (int) (1000 * $this.duration / $this.totalDistance);
                    $this.tvCurrentSpeed.setText(String.format(Locale.getDefault(), "%d'%02d", $this.currentPace / 60, $this.currentPace % 60));
                    $this.tvPace.setText(String.format(Locale.getDefault(), "%d'%02d", $this.averagePace / 60, $this.averagePace % 60));
                    // "###.##" prints at most two decimals and drops trailing zeros: 1234.5 m
                    // gives 1.2345, shown as 1.23.
                    DecimalFormat formatter = new DecimalFormat("###.##");
                    $this.tvKilometer.setText(formatter.format($this.totalDistance / 1000));
                    $this.tvAltitude.setText(formatter.format(location.getAltitude()));
                }
            }
            // followLocation is a one-shot flag, cleared before the request so later fixes don't
            // search again. The fix's adCode becomes the activity's cityCode and is also sent with
            // the coordinates.
            if ($this.followLocation) {
                $this.cityCode = location.getAdCode();
                // lastLocation was set to this same fix above, so the search uses the current
                // coordinates.
                location = $this.lastLocation;
                $this.followLocation = false;
                ApiClient.getCommonService()
                        .searchTrackByLocation(location.getLatitude(), location.getLongitude(), location.getAdCode())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose($this.bindToLifecycle())
                        .subscribe(new SportBeginTraceObserver($this));
            }
        } else {
            Log.e("AMapError", "location Error, ErrCode:"
                    + location.getErrorCode() + ", errInfo:"
                    + location.getErrorInfo());
        }

    }
}
