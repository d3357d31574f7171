// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.AddTrackResponse: reply to addTrack with the new track id.
package com.amap.api.track.query.model;

public class AddTrackResponse extends BaseResponse {

    private final long trid;

    public AddTrackResponse(boolean success, String errorMsg, long trid) {
        super(success, errorMsg);
        this.trid = trid;
    }

    public long getTrid() {
        return trid;
    }
}
