/*
 * Robolectric tests of the result screen in its two modes: a stored record opened by id from the
 * records list, and a fresh record built by SportTesting.fresh. Each test seeds the fake server
 * first (track points, trace row, click points), then builds the screen and waits for its loads to
 * land in fields. tap turns a marker into a press and release on the map 4 px above the marker's
 * screen point. In the fresh mode, leaving asks first and click points open their editor; in the
 * stored mode back leaves at once.
 */
package com.ralvalor.travel.ui.activity.sport;

import static com.ralvalor.travel.SportTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.amap.api.maps.model.Marker;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.SportTesting;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.event.UpdateEvent;
import com.ralvalor.travel.ui.activity.SportRecordActivity;
import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The result of a session: figures, the track, click points, leaving. */
public class SportResultActivityTest extends AppTestCase {

    @Before
    public void device() {
        // Only fine location is granted here.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** Taps the map where the marker stands. */
    static void tap(SportResultActivity result, Marker marker) {
        // The marker's geographic position is turned into screen pixels through the map's
        // projection.
        Point at = result.aMap.getProjection().toScreenLocation(marker.getPosition());
        // A press and a release 10 ms apart, both 4 px above the point.
        result.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        result.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
    }

    @Test
    public void storedRecordShowsItsFiguresPagedTrackAndClickPoints() throws Exception {
        UserInfo me = logIn("13800000001");
        long from = System.currentTimeMillis();
        // 520 points: two pages of the track service's query
        long track = SportTesting.recordTrack(me.getTerminalId(), 30.2500, 120.1500, 0.00004, 520);
        // The trace row links to the track just recorded and spans from `from` to now.
        JSONObject trace = SportTesting.storedRun(me, track, from, System.currentTimeMillis(), 1);
        SportTesting.clickPoint(trace.getInt("id"), 1, "120.150000,30.255000", "观景台");

        // the newest of the records opens by its id
        SportRecordActivity records = Robolectric.buildActivity(SportRecordActivity.class).setup().get();
        // The list's load gives ten records; the one just stored must be among them.
        waitFor(() -> records.records.size() == 10);
        // Laid out at 1080 px so the list has children to click.
        SportTesting.layOut(records.recyclerView, 1080);
        // Child 0 is the newest record, the one just stored, as the id check proves.
        click(records.recyclerView.getChildAt(0));
        Intent open = shadowOf(records).getNextStartedActivity();
        assertEquals(trace.getInt("id"), open.getIntExtra("id", 0));

        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class, open).setup().get();
        waitFor(() -> result.personalSport != null);
        assertEquals("跑步", result.tvSportCategory.getText().toString());
        assertEquals("5.2", result.tvSportMileage.getText().toString());
        assertEquals("30:00", result.tvSportTime.getText().toString());
        // The pace matches 30:00 over 5.2 km: 1800 s / 5.2 ≈ 346 s, i.e. 5'46 per km.
        assertEquals("5'46", result.tvAverageSpeed.getText().toString());
        // The same figures per hour: 5.2 km in half an hour is 10.4 km/h.
        assertEquals("10.4km/h", result.tvAverageSpeedThroughout.getText().toString());
        // 5.2 km at the user's 65 kg
        assertEquals("350.17cal", result.tvCaloriesBurned.getText().toString());
        assertEquals("6400", result.tvStepCount.getText().toString());
        assertEquals("35", result.tvCumulativeClimb.getText().toString());
        waitFor(() -> result.trackPoints.size() == 520);
        // 520 points arrive only after a second page is queried.
        assertEquals(2, result.queryPage);
        waitFor(() -> result.clickMarkers.size() == 1);

        // a stored record: no finish, and back leaves at once
        assertEquals(View.GONE, result.tvFinish.getVisibility());
        result.onBackPressed();
        assertTrue(result.isFinishing());
    }

    @Test
    public void freshRecordAsksBeforeLeavingAndItsClickPointsOpenAndRefresh() throws Exception {
        UserInfo me = logIn("13800000001");
        long now = System.currentTimeMillis();
        // Track id 0 and a run that started 30 minutes before now.
        JSONObject trace = SportTesting.storedRun(me, 0, now - 1800_000, now, 0);
        JSONObject point = SportTesting.clickPoint(trace.getInt("id"), 2, "120.150000,30.255000", "溪边");
        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class, SportTesting.fresh(trace)).setup().get();
        // The fresh mode hides the back arrow.
        assertEquals(View.GONE, result.ivBack.getVisibility());
        waitFor(() -> result.clickMarkers.size() == 1);

        tap(result, result.clickMarkers.get(0));
        Intent edit = shadowOf(result).getNextStartedActivity();
        assertEquals(UpdateClickPointActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is opened with the tapped point's id.
        assertEquals(point.getInt("id"), edit.getIntExtra("clickId", 0));
        // the point is deleted there: the markers follow the server
        server.store.remove("clocks", point.getInt("id"));
        EventBus.getDefault().post(new UpdateEvent());
        waitFor(() -> result.clickMarkers.isEmpty());

        result.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("是否放弃该运动记录", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // The negative button keeps the screen; the positive one below abandons the record and
        // leaves.
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(result.isFinishing());
        result.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(result.isFinishing());
    }
}
