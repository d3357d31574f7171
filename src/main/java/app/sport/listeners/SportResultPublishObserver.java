/*
 * Handles the server's reply after a trace is created from the result screen. On success it closes
 * the progress dialog and, depending on publish, either opens the publish screen for this sport or
 * starts a new begin screen in place of the result screen. On error it shows the message and also
 * closes the dialog, so the dialog is closed on both paths.
 */
package app.sport.listeners;

import android.content.Intent;

import com.ralvalor.travel.ui.activity.PublishSportTraceActivity;
import com.ralvalor.travel.ui.activity.sport.SportBeginActivity;
import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

import app.framework.network.ApiObserver;

import org.json.JSONObject;

public class SportResultPublishObserver extends ApiObserver<JSONObject> {
    public final SportResultActivity activity;
    /**
     * true sends the user on to publishing; false starts a new sport.
     */
    public final boolean publish;


    public SportResultPublishObserver(SportResultActivity activity, boolean publish) {
        this.activity = activity;
        this.publish = publish;
    }

    @Override
    public void onSuccess(JSONObject response) {
        SportResultActivity.dismissProgressDialog(activity);
        Intent intent = new Intent();
        if (publish) {
            // The result activity stays open underneath the publish screen, which gets
            // personalSport's id as "id".
            intent.putExtra("id", activity.personalSport.getId());
            intent.setClass(activity, PublishSportTraceActivity.class);
            activity.startActivity(intent);
        } else {
            intent.setClass(activity, SportBeginActivity.class);
            activity.startActivity(intent);
            // finish() closes the result screen once the new begin screen has been started.
            activity.finish();
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        activity.showMessage(e.getMessage());
        SportResultActivity.dismissProgressDialog(activity);
    }
}
