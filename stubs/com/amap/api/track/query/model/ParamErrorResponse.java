// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.ParamErrorResponse: a plain reply type.
package com.amap.api.track.query.model;

public class ParamErrorResponse extends BaseResponse {

    public ParamErrorResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
