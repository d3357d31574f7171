// Stand-in for AMap's com.amap.api.maps.CameraUpdateFactory: builds camera changes for AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Builds each camera change as a function of the current camera and view size, and offers only
 * these five factories, while AMap's CameraUpdateFactory also has zoomIn, zoomOut, scrollBy,
 * changeTilt and changeBearing.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h, float tileSize) {
                return new CameraPosition(target, zoom, current.tilt, current.bearing);
            }
        }, false);
    }

    public static CameraUpdate newLatLng(final LatLng target) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h, float tileSize) {
                return new CameraPosition(target, current.zoom, current.tilt, current.bearing);
            }
        }, false);
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h, float tileSize) {
                return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
            }
        }, false);
    }

    public static CameraUpdate newCameraPosition(final CameraPosition position) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h, float tileSize) {
                return position != null ? position : current;
            }
        }, false);
    }

    /**
     * Centres the box and picks the largest zoom at which it fits inside the view less padding
     * pixels on each side. Applied once the view has a size.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate(new CameraUpdate.Change() {
            @Override
            public CameraPosition apply(CameraPosition current, int w, int h, float tileSize) {
                double west = Projection.worldX(bounds.southwest.longitude, tileSize);
                double east = Projection.worldX(bounds.northeast.longitude, tileSize);
                double south = Projection.worldY(bounds.southwest.latitude, tileSize);
                double north = Projection.worldY(bounds.northeast.latitude, tileSize);
                double availableW = Math.max(1, w - 2 * padding);
                double availableH = Math.max(1, h - 2 * padding);
                double zoom = AMap.MAX_ZOOM;
                if (east - west > 0) {
                    zoom = Math.min(zoom, log2(availableW / (east - west)));
                }
                if (south - north > 0) {
                    zoom = Math.min(zoom, log2(availableH / (south - north)));
                }
                LatLng center = new LatLng(Projection.latitudeOf((south + north) / 2, tileSize),
                        Projection.longitudeOf((west + east) / 2, tileSize));
                return new CameraPosition(center, (float) zoom, current.tilt, current.bearing);
            }
        }, true);
    }

    private static double log2(double v) {
        return Math.log(v) / Math.log(2);
    }
}
