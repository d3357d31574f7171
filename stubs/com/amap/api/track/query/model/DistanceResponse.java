// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.DistanceResponse: a plain reply type.
package com.amap.api.track.query.model;

public class DistanceResponse extends BaseResponse {

    public DistanceResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
