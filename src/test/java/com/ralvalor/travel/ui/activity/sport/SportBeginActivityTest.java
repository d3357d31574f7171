package com.ralvalor.travel.ui.activity.sport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.PersonalSportBean;
import com.ralvalor.travel.common.StepService;
import com.ralvalor.travel.ui.activity.MainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

/** A sport session: category, start, timer, fixes, steps, finish into the result screen. */
public class SportBeginActivityTest extends AppTestCase {
    Application app;
    LocationManager locationManager;
    SensorManager sensorManager;
    StepService stepService;
    int fixes;

    @Before
    public void device() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_STEP_COUNTER));
        stepService = Robolectric.setupService(StepService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, StepService.class),
                new ComponentName(app, StepService.class), stepService.binder);
    }

    /** A GPS fix, five seconds after the one before. */
    void fix(double lat, double lng, double altitude) {
        fixes++;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(altitude);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + fixes * 5_000_000_000L);
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void step(int total) {
        Sensor counter = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
        shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(counter, new float[]{total}).build());
    }

    /** A tap, then the main looper runs (ButterKnife lets one click through per frame). */
    static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** From the home screen's map button to a started session on foot. */
    SportBeginActivity startOnFoot() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.iv_map));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SportBeginActivity.class.getName(), intent.getComponent().getClassName());
        SportBeginActivity begin = Robolectric.buildActivity(SportBeginActivity.class, intent).setup().get();
        waitFor(() -> begin.trackStarted);

        click(begin.findViewById(R.id.iv_start));
        assertEquals(View.VISIBLE, begin.ctlSelectCategory.getVisibility());
        click(begin.findViewById(R.id.iv_on_foot));
        // the seed's walks of the user: 60550 m
        waitFor(() -> "60.55".equals(begin.tvTotalMileage.getText().toString()));
        assertEquals(1, begin.sportType);

        click(begin.findViewById(R.id.iv_start));
        assertTrue(begin.sporting);
        assertEquals(View.VISIBLE, begin.nsvInSport.getVisibility());
        waitFor(() -> begin.gatherStarted && begin.traceId != 0);
        return begin;
    }

    @Test
    public void sessionWithFixesAndStepsFinishesIntoResultAndIsSaved() throws Exception {
        logIn("13800000001");
        SportBeginActivity begin = startOnFoot();
        JSONObject started = server.store.find("traces", begin.traceId);
        assertEquals(0, started.getInt("status"));

        waitFor(() -> shadowOf(sensorManager).hasListener(stepService));
        step(1000);
        step(1012);
        waitFor(() -> begin.stepCount == 12);

        // four fixes northwards, about 55 m apart
        for (int i = 0; i < 4; i++) {
            fix(30.2500 + i * 0.0005, 120.1500, 20 + i * 3);
        }
        assertEquals(3, begin.polylines.size());
        float distance = begin.totalDistance;
        assertTrue(distance > 160 && distance < 170);
        assertEquals(new java.text.DecimalFormat("###.##").format(distance / 1000), begin.tvKilometer.getText().toString());
        assertEquals(0, begin.tvGpsSignal.getCompoundDrawables()[2].getLevel());
        waitFor(() -> begin.duration >= 5);
        assertTrue(begin.tvCostTime.getText().toString().startsWith("00:0"));

        // pause, then hold the finish button until its ring is full
        click(begin.findViewById(R.id.iv_pause_or_continue));
        assertTrue(begin.disposable.isDisposed());
        assertEquals(View.VISIBLE, begin.cevFinish.getVisibility());
        begin.cevFinish.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        waitFor(begin::isFinishing);
        waitFor(() -> !begin.trackStarted && !begin.gatherStarted);

        Intent next = shadowOf(begin).getNextStartedActivity();
        assertEquals(SportResultActivity.class.getName(), next.getComponent().getClassName());
        PersonalSportBean record = next.getParcelableExtra("data");
        assertEquals(begin.traceId, record.getId());
        assertEquals((int) distance, record.getLength());
        assertEquals(12, record.getStep());
        assertEquals(9, record.getHeight());

        // the result screen shows the record and its track; "finish" saves it
        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class, next).setup().get();
        assertEquals("徒步", result.tvSportCategory.getText().toString());
        assertEquals("12", result.tvStepCount.getText().toString());
        waitFor(() -> result.trackPoints.size() == 4);
        click(result.findViewById(R.id.tv_finish));
        waitFor(result::isFinishing);
        JSONObject saved = server.store.find("traces", begin.traceId);
        assertEquals(1, saved.getInt("status"));
        assertEquals((int) distance, saved.getInt("length"));
        assertEquals(record.getDuration(), saved.getInt("duration"));
        assertEquals(12, saved.getInt("step"));
        assertTrue(saved.getString("cover_image_url").startsWith(server.url() + "files/upload_"));
        assertEquals(SportBeginActivity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }
}
