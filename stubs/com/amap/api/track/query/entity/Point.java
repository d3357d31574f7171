// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.entity.Point: one gathered location point.
package com.amap.api.track.query.entity;

public class Point {

    private double lat;
    private double lng;
    private long time;
    private float accuracy;
    private float speed;
    private float direction;
    private double height;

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

    /** Milliseconds since the epoch when the point was gathered. */
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(float accuracy) {
        this.accuracy = accuracy;
    }

    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public double getHeight() {
        return height;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    @Override
    public String toString() {
        return "Point(" + lat + "," + lng + " @" + time + ")";
    }
}
