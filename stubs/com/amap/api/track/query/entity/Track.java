// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.entity.Track: one track of a terminal as a query returns it.
package com.amap.api.track.query.entity;

import java.util.ArrayList;

public class Track {

    private final long trid;
    private final int count;
    private final double distance;
    private final TrackPoint startPoint;
    private final TrackPoint endPoint;
    private final ArrayList<Point> points;

    /**
     * Stand-in internal: count, distance and the start/end points cover every point the query
     * matched; points holds only the requested page.
     */
    public Track(long trid, int count, double distance, TrackPoint startPoint, TrackPoint endPoint,
            ArrayList<Point> points) {
        this.trid = trid;
        this.count = count;
        this.distance = distance;
        this.startPoint = startPoint;
        this.endPoint = endPoint;
        this.points = points;
    }

    public long getTrid() {
        return trid;
    }

    /** Number of matched points across all pages. */
    public int getCount() {
        return count;
    }

    /** Length of the track in metres. */
    public double getDistance() {
        return distance;
    }

    /** Null when no point matched. */
    public TrackPoint getStartPoint() {
        return startPoint;
    }

    /** Null when no point matched. */
    public TrackPoint getEndPoint() {
        return endPoint;
    }

    public ArrayList<Point> getPoints() {
        return points;
    }
}
