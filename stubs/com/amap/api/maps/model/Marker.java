// Stand-in for AMap's com.amap.api.maps.model.Marker: a marker placed on a map, with an attached object.
package com.amap.api.maps.model;

public final class Marker {

    private final LatLng position;
    private final BitmapDescriptor icon;
    private final Runnable remover;
    private Object object;
    private boolean removed;

    /**
     * Stand-in internal: made by AMap.addMarker; remover takes the marker off its map.
     */
    public Marker(MarkerOptions options, Runnable remover) {
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.remover = remover;
    }

    public LatLng getPosition() {
        return position;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    public Object getObject() {
        return object;
    }

    public void remove() {
        if (!removed) {
            removed = true;
            if (remover != null) {
                remover.run();
            }
        }
    }

    /**
     * Removes the marker and drops what it holds.
     */
    public void destroy() {
        remove();
        object = null;
    }
}
