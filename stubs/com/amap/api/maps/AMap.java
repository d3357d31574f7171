// Stand-in for AMap's com.amap.api.maps.AMap: the map controller of a MapView; keeps type, camera, markers, polylines and listeners.
package com.amap.api.maps;

import android.graphics.Bitmap;
import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public final class AMap {

    public static final int MAP_TYPE_NORMAL = 1;
    public static final int MAP_TYPE_SATELLITE = 2;

    static final float MIN_ZOOM = 3f;
    static final float MAX_ZOOM = 20f;

    private final MapView view;
    private final UiSettings uiSettings;
    final List<Marker> markers = new ArrayList<>();
    final List<Polyline> polylines = new ArrayList<>();
    private int mapType = MAP_TYPE_NORMAL;
    /** Starts over Tian'anmen, Beijing, at zoom 10. */
    private CameraPosition camera = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private CameraUpdate pendingUpdate;
    private OnMarkerClickListener markerClickListener;
    private OnCameraChangeListener cameraChangeListener;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean mapTextShown = true;
    private Location myLocation;
    private boolean myLocationCentred;

    AMap(MapView view) {
        this.view = view;
        this.uiSettings = new UiSettings();
    }

    public void setMapType(int type) {
        mapType = type;
        view.invalidate();
    }

    public int getMapType() {
        return mapType;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public Projection getProjection() {
        return new Projection(view, camera);
    }

    /**
     * Moves the camera and then reports onCameraChange and onCameraChangeFinish on the main
     * thread. A bounds update waits until the view has a size.
     */
    public void moveCamera(CameraUpdate update) {
        if (update == null) {
            return;
        }
        if (update.needsViewSize && !view.hasSize()) {
            pendingUpdate = update;
            return;
        }
        CameraPosition next = update.change.apply(camera, view.getWidth(), view.getHeight(), view.tileSize());
        setCamera(next, true, true);
    }

    public Marker addMarker(MarkerOptions options) {
        final Marker[] holder = new Marker[1];
        Marker marker = new Marker(options, new Runnable() {
            @Override
            public void run() {
                markers.remove(holder[0]);
                view.invalidate();
            }
        });
        holder[0] = marker;
        markers.add(marker);
        view.invalidate();
        return marker;
    }

    public Polyline addPolyline(PolylineOptions options) {
        final Polyline[] holder = new Polyline[1];
        Polyline polyline = new Polyline(options, new Runnable() {
            @Override
            public void run() {
                polylines.remove(holder[0]);
                view.invalidate();
            }
        });
        holder[0] = polyline;
        polylines.add(polyline);
        view.invalidate();
        return polyline;
    }

    /**
     * The markers currently on the map, in the order they were added.
     */
    public List<Marker> getMapScreenMarkers() {
        // AMap's own method returns only the markers inside the visible screen area; this stub
        // returns every marker still added, whether or not it lies on screen.
        return new ArrayList<>(markers);
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        cameraChangeListener = listener;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        if (style != null) {
            myLocationStyle = style;
        }
        view.updateLocationRequest();
        view.invalidate();
    }

    public MyLocationStyle getMyLocationStyle() {
        return myLocationStyle;
    }

    /**
     * When enabled, the map follows Android's GPS fixes while the MapView is resumed: it shows the
     * position and centres the camera on the first fix (LOCATE) or on every fix (FOLLOW).
     */
    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
        if (!enabled) {
            myLocationCentred = false;
        }
        view.updateLocationRequest();
        view.invalidate();
    }

    /**
     * Stored only: this stand-in draws no labels.
     */
    public void showMapText(boolean show) {
        mapTextShown = show;
        view.invalidate();
    }

    /**
     * Hands a bitmap of the drawn map to both listener methods on the main thread (status 1 =
     * fully drawn), once the view has a size.
     */
    public void getMapScreenShot(OnMapScreenShotListener listener) {
        view.takeScreenShot(listener);
    }

    // ---- used by MapView ----

    OnMarkerClickListener markerClickListener() {
        return markerClickListener;
    }

    boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    Location getMyLocation() {
        return myLocation;
    }

    void setCamera(CameraPosition next, boolean changed, boolean finished) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, next.zoom));
        camera = zoom == next.zoom ? next : new CameraPosition(next.target, zoom, next.tilt, next.bearing);
        view.invalidate();
        final CameraPosition position = camera;
        final OnCameraChangeListener listener = cameraChangeListener;
        if (listener == null) {
            return;
        }
        if (changed) {
            view.postToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChange(position);
                }
            });
        }
        if (finished) {
            view.postToMain(new Runnable() {
                @Override
                public void run() {
                    listener.onCameraChangeFinish(position);
                }
            });
        }
    }

    void onViewSized() {
        if (pendingUpdate != null) {
            CameraUpdate update = pendingUpdate;
            pendingUpdate = null;
            moveCamera(update);
        }
    }

    void restore(CameraPosition position, int type) {
        camera = position;
        mapType = type;
        view.invalidate();
    }

    void onMyLocation(Location location) {
        myLocation = location;
        int type = myLocationStyle.getMyLocationType();
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        if (type == MyLocationStyle.LOCATION_TYPE_FOLLOW
                || (type == MyLocationStyle.LOCATION_TYPE_LOCATE && !myLocationCentred)) {
            myLocationCentred = true;
            moveCamera(CameraUpdateFactory.newLatLng(here));
        } else {
            view.invalidate();
        }
    }

    boolean isMapTextShown() {
        return mapTextShown;
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }

    public interface OnMapScreenShotListener {
        void onMapScreenShot(Bitmap bitmap);

        void onMapScreenShot(Bitmap bitmap, int status);
    }
}
