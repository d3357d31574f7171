/*
 * Handles the reply to a track-creation request. On success it stores the new track id on the
 * manager and starts collection for the fixed service from the given start time; on failure it
 * shows a short toast with the server's error message.
 */
package app.track;

import android.widget.Toast;

import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTrackResponse;

import app.picture.media.TrackCallback;

/**
 * 添加轨迹回调，成功后开始采集轨迹
 */
public class TrackAddCallback extends TrackCallback {

    public final TrackManager manager;
    public final long startTime;

    public TrackAddCallback(TrackManager manager, long startTime) {
        super();
        this.manager = manager;
        this.startTime = startTime;
    }

    @Override
    public void onAddTrackCallback(AddTrackResponse response) {

        if (response.isSuccess()) {

            // Saved on the manager before collection starts, so code reading trackId sees the
            // track just created.
            manager.trackId = response.getTrid();

            TrackParam param = new TrackParam(TrackManager.SERVICE_ID, startTime);

            manager.trackClient.startTrack(param, manager.lifecycleListener);
        } else {

            Toast.makeText(manager.context, "网络请求失败，" + response.getErrorMsg(), Toast.LENGTH_SHORT).show();
        }
    }

}
