// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.entity.Point: one gathered location point.
package com.amap.api.track.query.entity;

public class Point {

    private double lat;
    private double lng;

    public Point() {
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        return "Point(" + lat + "," + lng + ")";
    }
}
