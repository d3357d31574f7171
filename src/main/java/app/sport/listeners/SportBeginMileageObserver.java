/*
 * Shows the user's total mileage from the server response, or the error message if the request
 * fails.
 */
package app.sport.listeners;

import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;

import app.framework.network.ApiObserver;

import java.util.Locale;

import org.json.JSONObject;

public class SportBeginMileageObserver extends ApiObserver<JSONObject> {
    public final SportBeginActivity activity;

    public SportBeginMileageObserver(SportBeginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The mileage is divided by 1000 and printed with two decimals, so 12345 shows as 12.35. A
        // missing field gives NaN from optDouble.
        activity.tvTotalMileage.setText(String.format(Locale.getDefault(), "%.02f", response.optDouble("mileage") / 1000));
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
    }
}
