// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.AddTrackRequest: asks for a new track of a terminal.
package com.amap.api.track.query.model;

public class AddTrackRequest {

    private final long sid;
    private final long tid;

    public AddTrackRequest(long sid, long tid) {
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
