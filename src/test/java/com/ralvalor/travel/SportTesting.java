package com.ralvalor.travel;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralvalor.travel.bean.PersonalSportBean;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.ui.activity.sport.SportResultActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.picture.media.TrackCallback;

/**
 * Helpers of the sport tests: what the phone does (taps, GPS fixes, a recorded track, picked
 * pictures) and records the server holds.
 */
public final class SportTesting {
    static int fixes;

    private SportTesting() {
    }

    /** A trace of the user's the server holds, with the figures of a run. */
    public static JSONObject storedRun(UserInfo user, long trackId, long from, long to, int status) throws Exception {
        return AppTestCase.server.store.insert("traces", new JSONObject().put("user_id", user.getId())
                .put("status", status).put("type", 2).put("length", 5200).put("duration", 1800).put("height", 35)
                .put("step", 6400).put("trace_id", trackId).put("terminal_id", user.getTerminalId())
                .put("start_time", from).put("end_time", to).put("start_point", "120.150000,30.250000")
                .put("end_point", "120.150000,30.270000").put("city_code", "").put("city_name", "")
                .put("cover_image_url", ""));
    }

    /** A click point of the trace the server holds, without pictures. */
    public static JSONObject clickPoint(int traceId, int type, String point, String content) throws Exception {
        return AppTestCase.server.store.insert("clocks", new JSONObject().put("user_id", 1).put("trace_id", traceId)
                .put("media_type", type).put("point", point).put("content", content).put("images", new JSONArray()));
    }

    /** The record of the trace as the session screen hands it to the result screen. */
    public static Intent fresh(JSONObject trace) throws Exception {
        PersonalSportBean bean = new PersonalSportBean();
        bean.setId(trace.getInt("id"));
        bean.setType(trace.getInt("type"));
        bean.setLength(trace.getInt("length"));
        bean.setDuration(trace.getInt("duration"));
        bean.setHeight(trace.getInt("height"));
        bean.setStep(trace.getInt("step"));
        bean.setTrackId(trace.getLong("trace_id"));
        bean.setTerminalId(trace.getLong("terminal_id"));
        bean.setStartTime(trace.getLong("start_time"));
        bean.setEndTime(trace.getLong("end_time"));
        bean.setStartPoint(trace.getString("start_point"));
        bean.setEndPoint(trace.getString("end_point"));
        bean.setCityCode("");
        return new Intent(RuntimeEnvironment.getApplication(), SportResultActivity.class).putExtra("data", bean);
    }

    /** A tap, then the main looper runs (ButterKnife lets one click through per frame). */
    public static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Measures and lays out a view (a list) at the width, so its items exist. */
    public static void layOut(View view, int width) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, width, view.getMeasuredHeight());
    }

    /** A GPS fix, five seconds after the one before; the main looper then runs. */
    public static void fix(double lat, double lng, double altitude) {
        fixes++;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAltitude(altitude);
        location.setAccuracy(8);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos() + fixes * 5_000_000_000L);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A track of the terminal recorded by the track service from the fixes, northwards from the
     * point, one every {@code step} degrees of latitude; answers its id.
     */
    public static long recordTrack(long terminal, double lat, double lng, double step, int count) {
        AMapTrackClient client = new AMapTrackClient(RuntimeEnvironment.getApplication());
        long[] trid = new long[1];
        client.addTrack(new AddTrackRequest(162621L, terminal), new TrackCallback() {
            @Override
            public void onAddTrackCallback(AddTrackResponse response) {
                trid[0] = response.getTrid();
            }
        });
        AppTestCase.waitFor(() -> trid[0] != 0);
        client.startTrack(new TrackParam(162621L, terminal), null);
        client.setTrackId(trid[0]);
        client.startGather(null);
        for (int i = 0; i < count; i++) {
            fix(lat + i * step, lng, 30);
        }
        client.stopTrack(new TrackParam(162621L, terminal), null);
        shadowOf(Looper.getMainLooper()).idle();
        return trid[0];
    }

    /** A picture in the phone's storage: a plain PNG of the colour. */
    public static File picture(String name, int color) throws IOException {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static File picture(String name) throws IOException {
        return picture(name, Color.rgb(76, 228, 158));
    }

    /**
     * The user answers the screen's last permission request; the picker the answer may open opens
     * only 0.8 s after the last time it opened.
     */
    public static void answerPermission(Activity activity, boolean granted) throws InterruptedException {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission asked", request);
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, granted ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (granted) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        Thread.sleep(800);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** How many pictures the open picker lets the user choose. */
    public static int pickerLimit() {
        assertNotNull("no picker open", PictureSelectionConfig.listener);
        return PictureSelectionConfig.getInstance().maxSelectNum;
    }

    /** The picker the app opened hands back the pictures, as PictureSelector does on Android 10+. */
    public static void pick(File... files) {
        assertNotNull("no picker open", PictureSelectionConfig.listener);
        List<LocalMedia> result = new ArrayList<>();
        for (File file : files) {
            LocalMedia media = new LocalMedia();
            media.setPath("content://media/external/images/media/" + file.getName());
            media.setAndroidQToPath(file.getAbsolutePath());
            result.add(media);
        }
        PictureSelectionConfig.listener.onResult(result);
        PictureSelectionConfig.listener = null;
        shadowOf(Looper.getMainLooper()).idle();
    }
}
