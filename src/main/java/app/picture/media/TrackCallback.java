/*
 * Each of the eight track-service callbacks has an empty body, so an instance made with the
 * no-argument constructor ignores every reply it gets. A subclass decides which replies matter by
 * overriding just those methods.
 */
package app.picture.media;

import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;

/**
 * Track service listener whose callbacks all do nothing, so subclasses override only the replies
 * they handle.
 */
public class TrackCallback implements OnTrackListener {

    public TrackCallback() {
    }

    /**
     * A terminal query reply is dropped here unless a subclass overrides this method.
     */
    @Override
    public void onQueryTerminalCallback(QueryTerminalResponse response) {
    }

    @Override
    public void onCreateTerminalCallback(AddTerminalResponse response) {
    }

    @Override
    public void onDistanceCallback(DistanceResponse response) {
    }

    @Override
    public void onLatestPointCallback(LatestPointResponse response) {
    }

    @Override
    public void onHistoryTrackCallback(HistoryTrackResponse response) {
    }

    @Override
    public void onQueryTrackCallback(QueryTrackResponse response) {
    }

    @Override
    public void onAddTrackCallback(AddTrackResponse response) {
    }

    /**
     * A parameter-error reply is also dropped unless a subclass overrides this method, so a
     * request that fails on its parameters leaves no trace.
     */
    @Override
    public void onParamErrorCallback(ParamErrorResponse response) {
    }
}
