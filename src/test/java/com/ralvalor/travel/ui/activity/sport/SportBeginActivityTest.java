/*
 * Robolectric tests drive the sport-session screen against the fake server's tables and a shadowed
 * sensor manager. device() runs before each test: it grants location permissions, adds a step
 * counter, creates the StepService and routes binding of that service's intent to its binder.
 * startOnFoot is used by three tests; it follows the home screen's map button into
 * SportBeginActivity, picks the on-foot category and starts a session, returning once gathering
 * has begun and the server has given a trace id. Tests then feed cumulative step counts through
 * step(), location fixes through fix(), and read the activity's fields and the server rows.
 */
package com.ralvalor.travel.ui.activity.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.ralvalor.travel.SportTesting.click;
import static com.ralvalor.travel.SportTesting.fix;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.Marker;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.SportTesting;
import com.ralvalor.travel.bean.PersonalSportBean;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.common.StepService;
import com.ralvalor.travel.common.widget.TopSheetBehavior;
import com.ralvalor.travel.ui.activity.BuDaoDetailActivity;
import com.ralvalor.travel.ui.activity.MainActivity;
import com.ralvalor.travel.ui.activity.SportRecordActivity;
import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;
import com.ralvalor.travel.ui.activity.account.LoginActivity;
import com.ralvalor.travel.ui.dialog.FontAnchorPointDialogFragment;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** A sport session: category, start, timer, fixes, steps, finish into the result screen. */
public class SportBeginActivityTest extends AppTestCase {
    Application app;
    SensorManager sensorManager;
    StepService stepService;
    /**
     * Assigned only by startOnFoot, so a test can later destroy or pause the same activity
     * instance it started.
     */
    ActivityController<SportBeginActivity> controller;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        // Both location permissions are granted before any activity of the test is built.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        // The shadow sensor manager holds no sensors until one is added; step() finds this counter
        // through getDefaultSensor.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        // setupService runs the service's creation, so the binder handed out below is the one of
        // this live instance.
        stepService = Robolectric.setupService(StepService.class);
        // With this mapping, a bindService call for this intent connects to stepService.binder.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StepService.class),
                new ComponentName(app, StepService.class), stepService.binder);
    }

    /**
     * A step counter reports a running total, not a delta: sending 1000 and then 1012 is what
     * yields the stepCount of 12 asserted later.
     */
    void step(int total) {
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        // The event only reaches listeners already registered, so callers wait for the service's
        // registration first.
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
    }

    /** The click points the server holds for the trace. */
    static List<JSONObject> clocksOf(int traceId) {
        List<JSONObject> found = new ArrayList<>();
        // The table is read again on each pass and scanned in full; rows come back in table order.
        for (int i = 0; i < server.store.table("clocks").length(); i++) {
            JSONObject clock = server.store.table("clocks").optJSONObject(i);
            // optInt gives 0 when a row has no trace_id, so such rows match only a traceId of 0.
            if (clock.optInt("trace_id") == traceId) {
                found.add(clock);
            }
        }
        return found;
    }

    /** From the home screen's map button to a started session on foot. */
    SportBeginActivity startOnFoot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_map));
        // getNextStartedActivity removes the intent it returns; the same intent is used to build
        // SportBeginActivity as the button launched it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SportBeginActivity.class.getName(), intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(SportBeginActivity.class, intent).setup();
        SportBeginActivity begin = controller.get();
        // The start button is pressed only after trackStarted has turned true.
        waitFor(() -> begin.trackStarted);

        // The first press opens the category picker instead of starting, as the next assert
        // checks.
        click(begin.findViewById(R.id.iv_start));
        assertEquals(View.VISIBLE, begin.ctlSelectCategory.getVisibility());
        click(begin.findViewById(R.id.iv_on_foot));
        // the seed's walks of the user: 60550 m
        waitFor(() -> "60.55".equals(begin.tvTotalMileage.getText().toString()));
        // The on-foot choice is stored as sportType 1.
        assertEquals(1, begin.sportType);

        // The second press, with a category chosen, starts the session.
        click(begin.findViewById(R.id.iv_start));
        assertTrue(begin.sporting);
        assertEquals(View.VISIBLE, begin.nsvInSport.getVisibility());
        // Later steps read server rows by traceId, so it must be non-zero before the session is
        // handed back.
        waitFor(() -> begin.gatherStarted && begin.traceId != 0);
        return begin;
    }

    @Test
    public void sessionWithFixesAndStepsFinishesIntoResultAndIsSaved() throws Exception {
        logIn("13800000001");
        SportBeginActivity begin = startOnFoot();
        // The trace row exists as soon as the session starts, with status 0; it becomes 1 only
        // after the result screen saves it.
        JSONObject started = server.store.find("traces", begin.traceId);
        assertEquals(0, started.getInt("status"));
        // Kept to compare with the record passed on and with the saved row.
        long startTime = begin.startTime;

        // Step events sent before the service listens would be lost.
        waitFor(() -> shadowOf(sensorManager).hasListener(stepService));
        step(1000);
        step(1012);
        waitFor(() -> begin.stepCount == 12);

        // four fixes northwards, about 55 m apart
        for (int i = 0; i < 4; i++) {
            // Each fix moves 0.0005° north, about 55.6 m, and raises altitude by 3 m: 20, 23, 26,
            // 29.
            fix(30.2500 + i * 0.0005, 120.1500, 20 + i * 3);
        }
        // Four fixes give three segments between neighbours, one polyline each.
        assertEquals(3, begin.polylines.size());
        // The last fix gives 30.2500 + 3 × 0.0005 = 30.2515°N and 20 + 3 × 3 = 29 m, printed
        // longitude first with six decimals.
        assertEquals("120.150000°E, 30.251500°N 海拔29m 定位误差8m", begin.tvLocationInfo.getText().toString());
        float distance = begin.totalDistance;
        // Three segments of about 55.6 m sum to roughly 167 m, inside the 160–170 window.
        assertTrue(distance > 160 && distance < 170);
        // The kilometre label uses the same pattern, e.g. 167 m → 0.167 → "0.17".
        assertEquals(new DecimalFormat("###.##").format(distance / 1000), begin.tvKilometer.getText().toString());
        assertEquals(0, begin.tvGpsSignal.getCompoundDrawables()[2].getLevel());
        // At least five seconds of timer must pass before the duration and time label are checked.
        waitFor(() -> begin.duration >= 5);
        click(begin.ivMapSwitch);
        assertEquals(AMap.MAP_TYPE_NORMAL, begin.aMap.getMapType());
        // the top sheet collapses and opens again: its icon turns, the map controls move with it
        int collapsedMargin = ((ViewGroup.MarginLayoutParams) begin.ivMapSwitch.getLayoutParams()).topMargin;
        begin.topSheetBehavior.setState(TopSheetBehavior.STATE_COLLAPSED);
        // setState may not apply at once, so the test waits for the state field.
        waitFor(() -> begin.topSheetBehavior.state == TopSheetBehavior.STATE_COLLAPSED);
        assertEquals(R.drawable.ic_expand, shadowOf(begin.ivExpandOrCollapsed.getDrawable()).getCreatedFromResId());
        begin.topSheetBehavior.setState(TopSheetBehavior.STATE_EXPANDED);
        waitFor(() -> begin.topSheetBehavior.state == TopSheetBehavior.STATE_EXPANDED);
        assertEquals(R.drawable.ic_collapsed, shadowOf(begin.ivExpandOrCollapsed.getDrawable()).getCreatedFromResId());
        assertTrue(((ViewGroup.MarginLayoutParams) begin.ivMapSwitch.getLayoutParams()).topMargin > collapsedMargin);
        // Both map controls must carry the same top margin after the sheet opens.
        assertEquals(((ViewGroup.MarginLayoutParams) begin.ivMapSwitch.getLayoutParams()).topMargin,
                ((ViewGroup.MarginLayoutParams) begin.tvMapGpsSignal.getLayoutParams()).topMargin);

        // pause, then hold the finish button until its ring is full
        click(begin.findViewById(R.id.iv_pause_or_continue));
        // Pausing disposes the timer subscription, so duration stops growing.
        assertTrue(begin.disposable.isDisposed());
        assertTrue(begin.duration >= 5);
        // The "00:" prefix assumes less than a minute has passed; e.g. a duration of 7 reads
        // "00:07".
        assertEquals(String.format(Locale.ROOT, "00:%02d", begin.duration), begin.tvCostTime.getText().toString());
        // The finish button shows only while paused.
        assertEquals(View.VISIBLE, begin.cevFinish.getVisibility());
        // continuing and pausing again goes on with the same session: no new one on the server
        int traces = server.store.table("traces").length();
        click(begin.ivPauseOrContinue);
        assertEquals(View.GONE, begin.cevFinish.getVisibility());
        assertFalse(begin.disposable.isDisposed());
        click(begin.ivPauseOrContinue);
        // Pending work must run before the rows are counted.
        settle();
        assertEquals(traces, server.store.table("traces").length());
        assertEquals(started.getInt("id"), begin.traceId);
        // Only a press is sent, with no release; the test then waits for the screen to finish.
        begin.cevFinish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor(begin::isFinishing);
        // Finishing stops both the track and the gathering.
        waitFor(() -> !begin.trackStarted && !begin.gatherStarted);
        controller.destroy();
        // Destroying the screen unbinds the StepService connection it used.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(begin.serviceConnection));

        Intent next = shadowOf(begin).getNextStartedActivity();
        assertEquals(SportResultActivity.class.getName(), next.getComponent().getClassName());
        PersonalSportBean record = next.getParcelableExtra("data");
        assertEquals(begin.traceId, record.getId());
        assertEquals(startTime, record.getStartTime());
        // The record carries the distance cut to whole metres, e.g. 167.3 → 167.
        assertEquals((int) distance, record.getLength());
        assertEquals(12, record.getStep());
        // 9 is the ascent across the fixes: 20 to 29 m in 3 m steps.
        assertEquals(9, record.getHeight());

        // the result screen shows the record and its track; "finish" saves it
        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class, next).setup().get();
        assertEquals("徒步", result.tvSportCategory.getText().toString());
        assertEquals("12", result.tvStepCount.getText().toString());
        // All four fixes come back as the result's track.
        waitFor(() -> result.trackPoints.size() == 4);
        click(result.findViewById(R.id.tv_finish));
        waitFor(result::isFinishing);
        JSONObject saved = server.store.find("traces", begin.traceId);
        // Saving from the result screen turns the status from 0 to 1 and writes the session's
        // figures.
        assertEquals(1, saved.getInt("status"));
        assertEquals((int) distance, saved.getInt("length"));
        assertEquals(record.getDuration(), saved.getInt("duration"));
        assertEquals(12, saved.getInt("step"));
        assertEquals(startTime, saved.getLong("start_time"));
        // The cover image is uploaded to the server before the row is saved.
        assertTrue(saved.getString("cover_image_url").startsWith(server.url() + "files/upload_"));
        // After saving, the result screen starts a new session screen.
        assertEquals(SportBeginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void leavingMidSessionAsksFirstAndASessionWithoutMovementIsDropped() throws Exception {
        logIn("13800000001");
        SportBeginActivity begin = startOnFoot();
        // Back during a session asks first; the negative button keeps the session going.
        begin.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("运动中是否结束", ((TextView) ask.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertFalse(ask.isShowing());
        assertFalse(begin.isFinishing());

        // Four or more seconds pass, but no fix is sent, so the distance stays zero.
        waitFor(() -> begin.duration >= 4);
        begin.onBackPressed();
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming with no distance shows the too-short toast and ends the screen without a
        // result.
        assertEquals("运动距离过短", ShadowToast.getTextOfLatestToast());
        assertTrue(begin.isFinishing());
        assertTrue(begin.disposable.isDisposed());
        assertNull(shadowOf(begin).getNextStartedActivity());
        waitFor(() -> !begin.trackStarted && !begin.gatherStarted);
        // The dropped session's trace stays at status 0 on the server.
        assertEquals(0, server.store.find("traces", begin.traceId).getInt("status"));
    }

    @Test
    public void anchorPointsDuringSessionAreSavedAndMarked() throws Exception {
        logIn("13800000001");
        SportBeginActivity begin = startOnFoot();
        // before the first fix the anchor buttons do nothing
        click(begin.ivPublishFontAnchorPoint);
        click(begin.ivPublishImageAnchorPoint);
        assertNull(begin.getFragmentManager().findFragmentByTag("fontAnchorPoint"));
        assertNull(shadowOf(begin).getNextStartedActivity());
        fix(30.2500, 120.1500, 20);
        // Baseline count, since the map may already hold markers; later counts are relative to it.
        int markers = begin.aMap.getMapScreenMarkers().size();

        // a text point: the font categories fill the dialog, a tap inserts one
        click(begin.ivPublishFontAnchorPoint);
        FontAnchorPointDialogFragment dialog =
                (FontAnchorPointDialogFragment) begin.getFragmentManager().findFragmentByTag("fontAnchorPoint");
        // The dialog fills with the server's nine font categories.
        waitFor(() -> dialog.adapter.getItemCount() == 9);
        click(dialog.getView().findViewById(R.id.tv_save));
        // Saving an empty point is refused with a toast and the dialog stays open.
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isVisible());
        RecyclerView fonts = dialog.mRecyclerView;
        // The list is laid out at 900 px so its rows get view holders to click.
        SportTesting.layOut(fonts, 900);
        // Tapping the category at position 1 puts its text into the content field.
        click(fonts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_category));
        assertEquals("风景如画", dialog.etContent.getText().toString());
        click(dialog.getView().findViewById(R.id.tv_save));
        waitFor(() -> begin.aMap.getMapScreenMarkers().size() == markers + 1);
        List<JSONObject> clocks = clocksOf(begin.traceId);
        assertEquals(1, clocks.size());
        assertEquals("风景如画", clocks.get(0).getString("content"));
        // A text point is stored with media_type 1, at the last fix as "lon,lat".
        assertEquals(1, clocks.get(0).getInt("media_type"));
        assertEquals("120.150000,30.250000", clocks.get(0).getString("point"));

        // an image point is made on its own screen; its result marks the map
        click(begin.ivPublishImageAnchorPoint);
        // The image point is made on its own screen, which gets the trace id and the last fix's
        // point.
        Intent image = shadowOf(begin).getNextStartedActivity();
        assertEquals(UpdateClickPointActivity.class.getName(), image.getComponent().getClassName());
        assertEquals(begin.traceId, image.getIntExtra("traceId", 0));
        assertEquals("120.150000,30.250000", image.getStringExtra("point"));
        // Only the screen's OK result adds the marker.
        shadowOf(begin).receiveResult(image, Activity.RESULT_OK, null);
        assertEquals(markers + 2, begin.aMap.getMapScreenMarkers().size());

        // the system destroys the screen mid-session: its timer stops
        assertFalse(begin.disposable.isDisposed());
        // The full lifecycle down to destroy must dispose the running timer.
        controller.pause().stop().destroy();
        assertTrue("the timer still ticks", begin.disposable.isDisposed());
    }

    @Test
    public void beforeTheStartNearbyLinesAreMarkedAndTheEntriesNeedLogIn() throws Exception {
        // the home screen's contents: one line near the user, whose track the track service holds
        long from = System.currentTimeMillis();
        // Passed a count of 3, where the line below passes 0 and so gets a track without points.
        long trid = SportTesting.recordTrack(777L, 30.2600, 120.1600, 0.001, 3);
        // and a line whose track holds no points: it gets no marker
        long empty = SportTesting.recordTrack(777L, 30.2400, 120.1400, 0.001, 0);
        // The contents table is replaced, so only these two lines are near the user.
        server.store.tables.put("contents", new JSONArray());
        server.store.table("contents").put(new JSONObject().put("id", 41).put("title", "九溪十八涧")
                .put("point", "120.160000,30.261000").put("is_line", 1).put("track_id", trid)
                .put("terminal_id", 777L).put("start_time", from).put("end_time", System.currentTimeMillis()));
        server.store.table("contents").put(new JSONObject().put("id", 42).put("title", "云栖竹径")
                .put("point", "120.140000,30.240000").put("is_line", 1).put("track_id", empty)
                .put("terminal_id", 777L).put("start_time", from).put("end_time", System.currentTimeMillis()));

        // Built without an intent and without logIn, so the user is logged out.
        SportBeginActivity begin = Robolectric.buildActivity(SportBeginActivity.class).setup().get();
        fix(30.2500, 120.1500, 20);
        // Nearby lines load after the first fix; only the line with track points gets a marker.
        waitFor(() -> begin.trackManager.markers.size() == 1);
        // both lines' tracks were answered and drawn
        assertEquals(2, begin.trackManager.polylines.size());
        Marker line = begin.trackManager.markers.get(0);
        assertEquals(41, ((SportsBean) line.getObject()).getId());
        // The marker's position is projected to screen pixels; the tap lands 4 px above it.
        Point at = begin.aMap.getProjection().toScreenLocation(line.getPosition());
        begin.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, at.x, at.y - 4, 0));
        begin.mapView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, at.x, at.y - 4, 0));
        Intent detail = shadowOf(begin).getNextStartedActivity();
        assertEquals(BuDaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(41, detail.getIntExtra("id", 0));

        // logged out, the start and the records open the login screen
        click(begin.findViewById(R.id.iv_start));
        assertEquals(LoginActivity.class.getName(), shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, begin.ctlSelectCategory.getVisibility());
        click(begin.findViewById(R.id.iv_sport_record));
        assertEquals(LoginActivity.class.getName(), shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
        // After logging in, the records button opens the records list instead of the login screen.
        logIn("13800000001");
        click(begin.findViewById(R.id.iv_sport_record));
        assertEquals(SportRecordActivity.class.getName(), shadowOf(begin).getNextStartedActivity().getComponent().getClassName());
    }
}
