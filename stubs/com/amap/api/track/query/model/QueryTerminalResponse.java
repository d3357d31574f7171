// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.QueryTerminalResponse: a plain reply type.
package com.amap.api.track.query.model;

public class QueryTerminalResponse extends BaseResponse {

    public QueryTerminalResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
