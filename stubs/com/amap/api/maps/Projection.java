// Stand-in for AMap's com.amap.api.maps.Projection: converts between map coordinates and view pixels (Web Mercator).
package com.amap.api.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

/**
 * Projects with flat Web Mercator around the camera target and ignores tilt and bearing, unlike
 * AMap's Projection; screen-to-map conversion is only the package-private fromScreen here, not
 * AMap's public fromScreenLocation.
 */
public final class Projection {

    private static final double MAX_LATITUDE = 85.05112878;

    private final MapView view;
    private final CameraPosition camera;

    Projection(MapView view, CameraPosition camera) {
        this.view = view;
        this.camera = camera;
    }

    public Point toScreenLocation(LatLng point) {
        PointF p = toScreen(point);
        return new Point(Math.round(p.x), Math.round(p.y));
    }

    PointF toScreen(LatLng point) {
        double worldSize = worldSize();
        double x = worldX(point.longitude, worldSize) - worldX(camera.target.longitude, worldSize) + view.getWidth() / 2.0;
        double y = worldY(point.latitude, worldSize) - worldY(camera.target.latitude, worldSize) + view.getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    LatLng fromScreen(float sx, float sy) {
        double worldSize = worldSize();
        double x = worldX(camera.target.longitude, worldSize) + sx - view.getWidth() / 2.0;
        double y = worldY(camera.target.latitude, worldSize) + sy - view.getHeight() / 2.0;
        return new LatLng(latitudeOf(y, worldSize), longitudeOf(x, worldSize));
    }

    /** Metres covered by one pixel at the camera target. */
    double metersPerPixel() {
        double lat = Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, camera.target.latitude)));
        return Math.cos(lat) * 2 * Math.PI * 6378137.0 / worldSize();
    }

    double worldSize() {
        return view.tileSize() * Math.pow(2, camera.zoom);
    }

    static double worldX(double longitude, double worldSize) {
        return (longitude + 180.0) / 360.0 * worldSize;
    }

    static double worldY(double latitude, double worldSize) {
        double s = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return (0.5 - Math.log((1 + s) / (1 - s)) / (4 * Math.PI)) * worldSize;
    }

    static double longitudeOf(double x, double worldSize) {
        return x / worldSize * 360.0 - 180.0;
    }

    static double latitudeOf(double y, double worldSize) {
        double n = Math.PI * (1 - 2 * y / worldSize);
        return Math.toDegrees(Math.atan(Math.sinh(n)));
    }
}
