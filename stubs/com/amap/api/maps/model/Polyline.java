// Stand-in for AMap's com.amap.api.maps.model.Polyline: a line drawn on a map through a list of points.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Polyline {

    private final List<LatLng> points;
    private final float width;
    private final int color;
    private final Runnable remover;
    private boolean removed;

    /**
     * Stand-in internal: made by AMap.addPolyline; remover takes the line off its map.
     */
    public Polyline(PolylineOptions options, Runnable remover) {
        this.points = Collections.unmodifiableList(new ArrayList<>(options.getPoints()));
        this.width = options.getWidth();
        this.color = options.getColor();
        this.remover = remover;
    }

    public List<LatLng> getPoints() {
        return points;
    }

    public float getWidth() {
        return width;
    }

    public int getColor() {
        return color;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (remover != null) {
                remover.run();
            }
        }
    }
}
