/*
 * Checks a trail's detail screen against a track recorded through the track service. recordTrack
 * feeds five simulated GPS fixes to a track client and returns the new track's id; the test then
 * points the seed trail at that track and time window and opens BuDaoDetailActivity. It waits for
 * the track points, checks the texts, the start and end markers and the camera, then hands click
 * points to ClickPointMarkerCallback as if they came from the server. Tapping the markers must
 * show a text dialog for a text point and the image viewer for an image point, and the detail link
 * must start the sports detail screen with the trail's id.
 */
package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.amap.api.maps.model.Marker;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackRequest;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ClickPointBean;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.travel.callback.ClickPointMarkerCallback;
import app.ui.listeners.ImageViewerDialogFragment;

/** A trail's detail: its content, its recorded track on the map, its click points and images. */
public class BuDaoDetailActivityTest extends AppTestCase {
    static final long SERVICE = 162621L;
    static final long TERMINAL = 286400101L;
    /**
     * Each row is one fix as latitude and longitude: row 0 must be the start marker, row 4 the end
     * marker.
     */
    static final double[][] WALK = {
            {30.2592, 120.1512}, {30.2560, 120.1470}, {30.2500, 120.1420}, {30.2430, 120.1405}, {30.2360, 120.1440}};

    /** Records a walk through the track service as the sport screen does; returns its track id. */
    static long recordTrack() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted on the application before the client is built, as a
        // phone would have them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        AMapTrackClient client = new AMapTrackClient(app);
        long[] trackId = new long[1];
        // The listener type needs every callback defined; only the add-track answer is used, for
        // the new id.
        client.addTrack(new AddTrackRequest(SERVICE, TERMINAL), new OnTrackListener() {
            public void onAddTrackCallback(AddTrackResponse response) {
                trackId[0] = response.getTrid();
            }

            public void onQueryTerminalCallback(QueryTerminalResponse response) {
            }

            public void onCreateTerminalCallback(AddTerminalResponse response) {
            }

            public void onDistanceCallback(DistanceResponse response) {
            }

            public void onLatestPointCallback(LatestPointResponse response) {
            }

            public void onHistoryTrackCallback(HistoryTrackResponse response) {
            }

            public void onQueryTrackCallback(QueryTrackResponse response) {
            }

            public void onParamErrorCallback(ParamErrorResponse response) {
            }
        });
        // Idling runs the queued add-track answer, so trackId[0] holds the new id before
        // setTrackId uses it.
        shadowOf(Looper.getMainLooper()).idle();
        TrackParam param = new TrackParam(SERVICE, TERMINAL);
        // Start the track, give it the id, then start gathering, as the sport screen does.
        client.startTrack(param, null);
        client.setTrackId(trackId[0]);
        client.startGather(null);
        LocationManager locations = app.getSystemService(LocationManager.class);
        long time = System.currentTimeMillis();
        for (double[] at : WALK) {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(at[0]);
            fix.setLongitude(at[1]);
            fix.setAccuracy(5);
            // Fixes come 3 s apart from 3 s after now; elapsed nanos are the same milliseconds
            // times 1,000,000, so they too are 3,000,000,000 ns apart.
            time += 3000;
            fix.setTime(time);
            fix.setElapsedRealtimeNanos(time * 1000000L);
            shadowOf(locations).simulateLocation(fix);
            // The looper runs after each fix, so the client takes it before the next one arrives.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Gathering stops before the track does.
        client.stopGather(null);
        client.stopTrack(param, null);
        shadowOf(Looper.getMainLooper()).idle();
        return trackId[0];
    }

    @Test
    public void trailShowsItsTrackItsClickPointsAndTheirImages() throws Exception {
        // The trail's window opens 1 s before recording and closes 1 s after, so every fix falls
        // inside it.
        long start = System.currentTimeMillis() - 1000;
        long trackId = recordTrack();
        // the trail published from that walk
        JSONObject trail = server.store.find("contents", 1);
        trail.put("terminal_id", TERMINAL).put("track_id", trackId)
                .put("start_time", start).put("end_time", System.currentTimeMillis() + 1000);

        Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), BuDaoDetailActivity.class).putExtra("id", 1);
        BuDaoDetailActivity activity = Robolectric.buildActivity(BuDaoDetailActivity.class, intent).setup().get();
        // Waits until all five fixes have come back from the track service as points.
        waitFor(() -> activity.trackPoints.size() == WALK.length);
        assertEquals("西湖环线徒步", activity.tvBuDaoName.getText().toString());
        assertEquals("徒步", activity.tvSportCategory.getText().toString());
        assertEquals("全长3.00km", activity.tvBuDaoIntroduce.getText().toString());
        // The third point keeps the third fix's longitude, so the points stay in walking order.
        assertEquals(WALK[2][1], activity.trackPoints.get(2).longitude, 1e-9);
        // start and end marked; the camera takes in the whole track
        List<Marker> markers = activity.aMap.getMapScreenMarkers();
        // Only the start and the end are marked before click points arrive.
        assertEquals(2, markers.size());
        assertEquals(WALK[0][0], markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(WALK[4][0], markers.get(1).getPosition().latitude, 1e-9);
        // The camera centres between the walk's southernmost and northernmost latitudes: (30.2360
        // + 30.2592) / 2 = 30.2476.
        assertEquals(30.2476, activity.aMap.getCameraPosition().target.latitude, 0.001);

        // its click points (the sport part's list for the trail's trace), as markers on the map
        JSONArray clocks = new JSONArray()
                .put(new JSONObject().put("id", 1).put("media_type", 1).put("point", "120.1470,30.2560").put("content", "断桥残雪"))
                .put(new JSONObject().put("id", 2).put("media_type", 2).put("point", "120.1420,30.2500").put("content", "苏堤春晓")
                        .put("images", new JSONArray().put(server.url() + "files/photo_1.png").put(server.url() + "files/photo_2.png")));
        // The callback gets a response shaped as {"list": [...]}, with one text point and one
        // image point whose two images are served by the test server; each point adds a marker, 2
        // + 2 = 4.
        new ClickPointMarkerCallback(activity).onSuccess(new JSONObject().put("list", clocks));
        markers = activity.aMap.getMapScreenMarkers();
        assertEquals(4, markers.size());

        // a text point shows its text; an image point opens its images full screen
        DestinationMapModeActivityTest.tap(activity.mMapView, markers.get(2), 0);
        Dialog text = ShadowDialog.getLatestDialog();
        // The text point's content shows as the dialog's message.
        assertEquals("断桥残雪", ((TextView) text.findViewById(android.R.id.message)).getText().toString());
        text.dismiss();
        // The image marker carries its ClickPointBean, from which the tap opens that point's
        // images.
        assertTrue(markers.get(3).getObject() instanceof ClickPointBean);
        DestinationMapModeActivityTest.tap(activity.mMapView, markers.get(3), 0);
        ImageViewerDialogFragment viewer = (ImageViewerDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ZQImageViewer");
        assertNotNull(viewer);
        ViewPager pages = viewer.getView().findViewById(R.id.vp_image);
        TextView page = viewer.getView().findViewById(R.id.tv_page);
        // Two images give two pages; the counter shows page 1 of 2 and the point's content.
        assertEquals(2, pages.getAdapter().getCount());
        assertEquals("1", page.getText().toString());
        assertEquals("2", ((TextView) viewer.getView().findViewById(R.id.tv_total_page)).getText().toString());
        assertEquals("苏堤春晓", ((TextView) viewer.getView().findViewById(R.id.tv_content)).getText().toString());
        // each page shows its image, downloaded, in the zoomable view
        waitFor(() -> pages.getChildCount() > 0 && pages.getChildAt(0).findViewById(R.id.iv_image).getVisibility() == View.VISIBLE);
        // Moving to the second page updates the counter to 2 right away.
        pages.setCurrentItem(1);
        assertEquals("2", page.getText().toString());

        // the full detail of the trail
        viewer.dismiss();
        DestinationActivityTest.click(activity.findViewById(R.id.tv_detail));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        // The detail link starts SportsDetailActivity with the trail's id, 1.
        assertEquals(SportsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1, detail.getIntExtra("id", -1));
    }
}
