/*
 * Stores the id returned by the server as the activity's traceId.
 */
package app.sport.listeners;

import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import app.framework.network.ApiObserver;

import org.json.JSONObject;

public class SportBeginIdObserver extends ApiObserver<JSONObject> {
    public final SportBeginActivity activity;

    public SportBeginIdObserver(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // optInt gives 0 when "id" is missing or not a number.
        activity.traceId = response.optInt("id");
    }
}
