// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.OnTrackLifecycleListener: status callbacks of the track service and gathering.
package com.amap.api.track;

public interface OnTrackLifecycleListener {

    void onBindServiceCallback(int status, String msg);

    void onStartGatherCallback(int status, String msg);

    void onStartTrackCallback(int status, String msg);

    void onStopGatherCallback(int status, String msg);

    void onStopTrackCallback(int status, String msg);
}
