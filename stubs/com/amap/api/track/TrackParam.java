// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.TrackParam: which service and terminal a track service runs for.
package com.amap.api.track;

public class TrackParam {

    private final long sid;
    private final long tid;

    public TrackParam(long sid, long tid) {
        this.sid = sid;
        this.tid = tid;
    }

    public long getSid() {
        return sid;
    }

    public long getTid() {
        return tid;
    }
}
