// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.LatestPointResponse: a plain reply type.
package com.amap.api.track.query.model;

public class LatestPointResponse extends BaseResponse {

    public LatestPointResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
