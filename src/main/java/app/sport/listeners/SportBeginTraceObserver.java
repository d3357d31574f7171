/*
 * Loads the tracks found near the user and starts loading progress for each track in the
 * activity's TrackManager.
 */
package app.sport.listeners;

import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.track.TrackManager;

import org.json.JSONObject;

public class SportBeginTraceObserver extends ApiObserver<JSONObject> {
    public final SportBeginActivity activity;

    public SportBeginTraceObserver(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        TrackManager trackManager = activity.trackManager;
        // The parsed list replaces sportsList as a whole; trackProgressById is not cleared here,
        // so entries from earlier results stay unless a track id repeats.
        trackManager.sportsList = JsonParser.parseList(response.optJSONArray("list"), SportsBean.class);
        for (int index = 0; index < trackManager.sportsList.size(); index++) {
            SportsBean sportsBean = trackManager.sportsList.get(index);
            // Each track gets a TrackProgress built from its list position and 1, keyed by its
            // track id cast to long. loadTrackPage is then called with the same pair.
            trackManager.trackProgressById.put((long) sportsBean.getTrackId(), new TrackManager.TrackProgress(index, 1));
            trackManager.loadTrackPage(index, 1);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
    }
}
