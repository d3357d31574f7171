// Stand-in for AMap's com.amap.api.maps.model.MyLocationStyle: how the map shows and follows the device's location.
package com.amap.api.maps.model;

/**
 * Only the locate and follow types are defined in this stub, unlike AMap's MyLocationStyle, which
 * also has others such as LOCATION_TYPE_SHOW and the rotating types.
 */
public class MyLocationStyle {

    /** Locate once and move the camera to the fix. */
    public static final int LOCATION_TYPE_LOCATE = 1;
    /** Keep the camera on every new fix. */
    public static final int LOCATION_TYPE_FOLLOW = 2;

    private int myLocationType = LOCATION_TYPE_LOCATE;
    private int strokeColor = 0xB43C78FF;
    private int radiusFillColor = 0x2000A0FF;
    private boolean showMyLocation = true;
    private BitmapDescriptor myLocationIcon;
    private long interval = 1000;

    public MyLocationStyle() {
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public MyLocationStyle showMyLocation(boolean show) {
        this.showMyLocation = show;
        return this;
    }

    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        this.myLocationIcon = icon;
        return this;
    }

    /**
     * Milliseconds between location updates.
     */
    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }

    public boolean isMyLocationShowing() {
        return showMyLocation;
    }

    public BitmapDescriptor getMyLocationIcon() {
        return myLocationIcon;
    }

    public long getInterval() {
        return interval;
    }
}
