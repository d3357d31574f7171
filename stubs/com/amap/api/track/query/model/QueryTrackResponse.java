// Stand-in for AMap track (Falcon) SDK's com.amap.api.track.query.model.QueryTrackResponse: the tracks a terminal-track query found.
package com.amap.api.track.query.model;

import com.amap.api.track.query.entity.Track;

import java.util.List;

public class QueryTrackResponse extends BaseResponse {

    private final List<Track> tracks;

    public QueryTrackResponse(boolean success, String errorMsg, List<Track> tracks) {
        super(success, errorMsg);
        this.tracks = tracks;
    }

    public List<Track> getTracks() {
        return tracks;
    }

    public int getCount() {
        return tracks == null ? 0 : tracks.size();
    }
}
