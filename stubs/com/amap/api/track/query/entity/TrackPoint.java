// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.entity.TrackPoint: a track's start or end point.
package com.amap.api.track.query.entity;

public class TrackPoint {

    private final Point location;

    public TrackPoint(Point location) {
        this.location = location;
    }

    public Point getLocation() {
        return location;
    }
}
