// Stand-in for AMap 3D SDK's com.amap.api.maps.MapView: a plain map area drawn on a Canvas (background, grid, polylines, markers; no tiles).
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws a flat background, a grid, polylines, markers and the location dot on a Canvas with no map
 * tiles, unlike AMap's MapView, which renders map tiles; tilt and bearing are kept in the camera
 * but never drawn.
 */
public class MapView extends FrameLayout {

    private static final String KEY_CAMERA = "com.amap.api.maps.MapView.camera";
    private static final String KEY_MAP_TYPE = "com.amap.api.maps.MapView.mapType";

    private static final int NORMAL_BACKGROUND = 0xFFF2EFE9;
    private static final int NORMAL_GRID = 0xFFD9D3C7;
    private static final int SATELLITE_BACKGROUND = 0xFF2E3B2C;
    private static final int SATELLITE_GRID = 0xFF46553F;

    private final AMap map;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final float density;
    private final int touchSlop;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<AMap.OnMapScreenShotListener> pendingShots = new ArrayList<>();

    private float downX, downY, lastX, lastY;
    private boolean dragging;
    private boolean resumed;
    private boolean destroyed;
    private boolean requestingLocation;
    private long requestedInterval;

    private final LocationListener myLocationListener = location -> {
        if (!destroyed) {
            getMap().onMyLocation(location);
        }
    };

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setClickable(true);
        density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        map = new AMap(this);
    }

    public AMap getMap() {
        return map;
    }

    /**
     * Restores the camera and map type saved by onSaveInstanceState.
     */
    public void onCreate(Bundle savedInstanceState) {
        // Here onCreate only restores saved state and the map works without it, whereas AMap's
        // MapView needs onCreate called before it shows a map.
        if (savedInstanceState == null) {
            return;
        }
        savedInstanceState.setClassLoader(CameraPosition.class.getClassLoader());
        CameraPosition camera = savedInstanceState.getParcelable(KEY_CAMERA);
        if (camera != null) {
            map.restore(camera, savedInstanceState.getInt(KEY_MAP_TYPE, map.getMapType()));
        }
    }

    public void onResume() {
        resumed = true;
        updateLocationRequest();
        invalidate();
    }

    public void onPause() {
        resumed = false;
        updateLocationRequest();
    }

    public void onSaveInstanceState(Bundle outState) {
        if (outState == null) {
            return;
        }
        outState.putParcelable(KEY_CAMERA, map.getCameraPosition());
        outState.putInt(KEY_MAP_TYPE, map.getMapType());
    }

    /**
     * Stops location updates and drops pending callbacks and screenshots.
     */
    public void onDestroy() {
        destroyed = true;
        resumed = false;
        updateLocationRequest();
        mainHandler.removeCallbacksAndMessages(null);
        pendingShots.clear();
    }

    // ---- used by AMap ----

    float tileSize() {
        return 256f * density;
    }

    boolean hasSize() {
        return getWidth() > 0 && getHeight() > 0;
    }

    void postToMain(Runnable runnable) {
        if (!destroyed) {
            mainHandler.post(runnable);
        }
    }

    void takeScreenShot(final AMap.OnMapScreenShotListener listener) {
        if (listener == null) {
            return;
        }
        postToMain(new Runnable() {
            @Override
            public void run() {
                if (!hasSize()) {
                    pendingShots.add(listener);
                    return;
                }
                Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                drawMap(new Canvas(bitmap));
                listener.onMapScreenShot(bitmap);
                listener.onMapScreenShot(bitmap, 1);
            }
        });
    }

    void updateLocationRequest() {
        boolean wanted = map.isMyLocationEnabled() && resumed && !destroyed;
        long interval = Math.max(1000L, map.getMyLocationStyle().getInterval());
        LocationManager manager = (LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return;
        }
        if (requestingLocation && (!wanted || interval != requestedInterval)) {
            manager.removeUpdates(myLocationListener);
            requestingLocation = false;
        }
        if (wanted && !requestingLocation) {
            try {
                // This stub locates only through the platform's GPS provider and shows no position
                // if that fails, while AMap's built-in my-location layer uses AMap's own
                // positioning.
                manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, interval, 0f, myLocationListener,
                        Looper.getMainLooper());
                requestingLocation = true;
                requestedInterval = interval;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no GPS provider: the map simply shows no position
            }
        }
    }

    // ---- view ----

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            map.onViewSized();
            if (!pendingShots.isEmpty()) {
                List<AMap.OnMapScreenShotListener> shots = new ArrayList<>(pendingShots);
                pendingShots.clear();
                for (AMap.OnMapScreenShotListener shot : shots) {
                    takeScreenShot(shot);
                }
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawMap(canvas);
    }

    void drawMap(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();
        boolean satellite = map.getMapType() == AMap.MAP_TYPE_SATELLITE;
        canvas.drawColor(satellite ? SATELLITE_BACKGROUND : NORMAL_BACKGROUND);
        Projection projection = map.getProjection();
        CameraPosition camera = map.getCameraPosition();

        // grid on the tile boundaries of the whole zoom level below the camera's zoom
        double worldSize = projection.worldSize();
        double step = tileSize() * Math.pow(2, camera.zoom - Math.floor(camera.zoom));
        double centerX = Projection.worldX(camera.target.longitude, worldSize);
        double centerY = Projection.worldY(camera.target.latitude, worldSize);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(Math.max(1f, density));
        paint.setColor(satellite ? SATELLITE_GRID : NORMAL_GRID);
        double left = centerX - width / 2.0;
        double top = centerY - height / 2.0;
        for (double x = Math.floor(left / step) * step; x <= left + width; x += step) {
            float sx = (float) (x - left);
            canvas.drawLine(sx, 0, sx, height, paint);
        }
        for (double y = Math.floor(top / step) * step; y <= top + height; y += step) {
            float sy = (float) (y - top);
            canvas.drawLine(0, sy, width, sy, paint);
        }

        // polylines
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        for (Polyline polyline : map.polylines) {
            List<LatLng> points = polyline.getPoints();
            if (points.isEmpty()) {
                continue;
            }
            path.reset();
            for (int i = 0; i < points.size(); i++) {
                PointF p = projection.toScreen(points.get(i));
                if (i == 0) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            paint.setColor(polyline.getColor());
            paint.setStrokeWidth(polyline.getWidth());
            canvas.drawPath(path, paint);
        }

        // markers, anchored at the middle of their bottom edge
        for (Marker marker : map.markers) {
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = projection.toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            if (icon != null) {
                canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), null);
            } else {
                // A marker without an icon gets this stub's drawn red pin rather than AMap's
                // default marker image.
                drawDefaultPin(canvas, p);
            }
        }

        drawMyLocation(canvas, projection);
    }

    private void drawDefaultPin(Canvas canvas, PointF p) {
        float r = 8 * density;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(0xFFE84C3D);
        path.reset();
        path.moveTo(p.x, p.y);
        path.lineTo(p.x - r * 0.7f, p.y - r * 1.6f);
        path.lineTo(p.x + r * 0.7f, p.y - r * 1.6f);
        path.close();
        canvas.drawPath(path, paint);
        canvas.drawCircle(p.x, p.y - r * 2, r, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(p.x, p.y - r * 2, r * 0.4f, paint);
    }

    private void drawMyLocation(Canvas canvas, Projection projection) {
        Location location = map.getMyLocation();
        MyLocationStyle style = map.getMyLocationStyle();
        if (!map.isMyLocationEnabled() || location == null || !style.isMyLocationShowing()) {
            return;
        }
        PointF p = projection.toScreen(new LatLng(location.getLatitude(), location.getLongitude()));
        if (location.hasAccuracy() && location.getAccuracy() > 0) {
            float radius = (float) (location.getAccuracy() / projection.metersPerPixel());
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(style.getRadiusFillColor());
            canvas.drawCircle(p.x, p.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(density);
            paint.setColor(style.getStrokeColor());
            canvas.drawCircle(p.x, p.y, radius, paint);
        }
        BitmapDescriptor descriptor = style.getMyLocationIcon();
        Bitmap icon = descriptor == null ? null : descriptor.getBitmap(getContext());
        if (icon != null) {
            canvas.drawBitmap(icon, p.x - icon.getWidth() / 2f, p.y - icon.getHeight() / 2f, null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(0xFFFFFFFF);
            canvas.drawCircle(p.x, p.y, 8 * density, paint);
            paint.setColor(0xFF2F80ED);
            canvas.drawCircle(p.x, p.y, 6 * density, paint);
        }
    }

    /**
     * Drags move the camera (when scroll gestures are on); a tap near a marker calls the marker
     * click listener with the topmost such marker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Handles only one-finger drags and taps: no pinch, double-tap or fling zoom, and no map
        // click or long-press listener, all of which AMap's MapView supports.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = map.getUiSettings().isScrollGesturesEnabled();
                }
                if (dragging) {
                    panBy(lastX - event.getX(), lastY - event.getY(), false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    dragging = false;
                    panBy(lastX - event.getX(), lastY - event.getY(), true);
                } else if (Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop) {
                    performClick();
                    Marker marker = markerAt(event.getX(), event.getY());
                    AMap.OnMarkerClickListener listener = map.markerClickListener();
                    if (marker != null && listener != null) {
                        // The listener's return value is ignored and no info window opens, whereas
                        // AMap can show the marker's info window when the listener returns false.
                        listener.onMarkerClick(marker);
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    panBy(0, 0, true);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    private void panBy(float dx, float dy, boolean finished) {
        Projection projection = map.getProjection();
        LatLng target = projection.fromScreen(getWidth() / 2f + dx, getHeight() / 2f + dy);
        CameraPosition camera = map.getCameraPosition();
        map.setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing), dx != 0 || dy != 0,
                finished);
    }

    private Marker markerAt(float x, float y) {
        Projection projection = map.getProjection();
        float slop = 8 * density;
        for (int i = map.markers.size() - 1; i >= 0; i--) {
            Marker marker = map.markers.get(i);
            if (marker.getPosition() == null) {
                continue;
            }
            PointF p = projection.toScreen(marker.getPosition());
            Bitmap icon = marker.getIcon() == null ? null : marker.getIcon().getBitmap(getContext());
            RectF bounds;
            if (icon != null) {
                bounds = new RectF(p.x - icon.getWidth() / 2f, p.y - icon.getHeight(), p.x + icon.getWidth() / 2f, p.y);
            } else {
                bounds = new RectF(p.x - 8 * density, p.y - 28 * density, p.x + 8 * density, p.y);
            }
            bounds.inset(-slop, -slop);
            if (bounds.contains(x, y)) {
                return marker;
            }
        }
        return null;
    }
}
