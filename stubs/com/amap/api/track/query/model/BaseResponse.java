// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.BaseResponse: success flag and error message of a reply.
package com.amap.api.track.query.model;

public class BaseResponse {

    private final boolean success;
    private final String errorMsg;

    public BaseResponse(boolean success, String errorMsg) {
        this.success = success;
        this.errorMsg = errorMsg;
    }

    public boolean isSuccess() {
        return success;
    }

    /** "OK" on success. */
    public String getErrorMsg() {
        return errorMsg;
    }
}
