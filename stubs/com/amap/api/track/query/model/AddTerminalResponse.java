// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.AddTerminalResponse: a plain reply type.
package com.amap.api.track.query.model;

public class AddTerminalResponse extends BaseResponse {

    public AddTerminalResponse(boolean success, String errorMsg) {
        super(success, errorMsg);
    }
}
