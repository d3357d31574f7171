// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.HistoryTrackResponse: a plain reply type.
package com.amap.api.track.query.model;

public class HistoryTrackResponse extends BaseResponse {

    public HistoryTrackResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
