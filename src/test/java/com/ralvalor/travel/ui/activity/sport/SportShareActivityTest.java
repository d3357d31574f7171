/*
 * Robolectric tests of sharing from a fresh result: the share screen takes the result's figures,
 * shows the track's start and end over a satellite map at the result's camera target, and hands
 * the share dialog a picture sized to its result panel. A record with zero length shares with zero
 * mileage and a zero pace. findText searches a view tree depth-first for a TextView with the given
 * text; the route share screen's test uses it to find its label.
 */
package com.ralvalor.travel.ui.activity.sport;

import static com.ralvalor.travel.SportTesting.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.R;
import com.ralvalor.travel.SportTesting;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.widget.ShareDialog;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.sport.listeners.ShareDialogCallback;

/** Sharing a result: the record over the map, merged into one picture for the share dialog. */
public class SportShareActivityTest extends AppTestCase {

    @Test
    public void sharePictureMergesMapAndResultPanel() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        UserInfo me = logIn("13800000001");
        long from = System.currentTimeMillis();
        // Twelve points, each 0.0005° north of the last.
        long track = SportTesting.recordTrack(me.getTerminalId(), 30.2500, 120.1500, 0.0005, 12);
        JSONObject trace = SportTesting.storedRun(me, track, from, System.currentTimeMillis(), 0);
        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class,
                SportTesting.fresh(trace)).setup().get();
        // The share screen copies the result's camera target, so both the points and the camera
        // must be ready before sharing.
        waitFor(() -> result.trackPoints.size() == 12 && result.cameraPosition != null);

        click(result.tvShare);
        Intent intent = shadowOf(result).getNextStartedActivity();
        assertEquals(SportShareActivity.class.getName(), intent.getComponent().getClassName());
        SportShareActivity share = Robolectric.buildActivity(SportShareActivity.class, intent).setup().get();
        assertEquals("跑步", share.tvSportCategory.getText().toString());
        assertEquals("5.2", share.tvSportMileage.getText().toString());
        assertEquals("5'46", share.tvAverageSpeed.getText().toString());
        // The share map opens on the satellite type; its switch changes it to normal.
        assertEquals(AMap.MAP_TYPE_SATELLITE, share.aMap.getMapType());
        // the start and the end of the track
        assertEquals(2, share.aMap.getMapScreenMarkers().size());
        assertEquals(result.cameraPosition.target, share.aMap.getCameraPosition().target);
        click(share.findViewById(R.id.tv_switch_map));
        assertEquals(AMap.MAP_TYPE_NORMAL, share.aMap.getMapType());

        click(share.findViewById(R.id.tv_bottom_share));
        // The dialog shows after the picture is made, so the test waits for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ShareDialog);
        ShareDialog dialog = (ShareDialog) ShadowDialog.getLatestDialog();
        Bitmap picture = ((ShareDialogCallback) dialog.callback).bitmap;
        View panel = share.findViewById(R.id.container);
        // The panel must be laid out; with zero size, the size checks below would hold trivially.
        assertTrue(panel.getWidth() > 0);
        // The picture the callback holds has exactly the panel's size.
        assertEquals(panel.getWidth(), picture.getWidth());
        assertEquals(panel.getHeight(), picture.getHeight());
        // Picking an option in the dialog closes it.
        click(findText((ViewGroup) dialog.getWindow().getDecorView(), "微信"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void recordWithoutDistanceSharesWithZeroPace() throws Exception {
        UserInfo me = logIn("13800000001");
        long now = System.currentTimeMillis();
        // The length is set to 0 on the object passed to fresh, so the result screen starts from
        // zero distance.
        JSONObject trace = SportTesting.storedRun(me, 0, now - 1800_000, now, 0).put("length", 0);
        SportResultActivity result = Robolectric.buildActivity(SportResultActivity.class,
                SportTesting.fresh(trace)).setup().get();
        click(result.tvShare);
        SportShareActivity share = Robolectric.buildActivity(SportShareActivity.class,
                shadowOf(result).getNextStartedActivity()).setup().get();
        assertEquals("0", share.tvSportMileage.getText().toString());
        // Zero distance gives a pace of "0'00" rather than a value from dividing by zero.
        assertEquals("0'00", share.tvAverageSpeed.getText().toString());
    }

    /**
     * Depth-first in child order: the first matching TextView is returned, or null when none
     * matches; contentEquals compares characters only, so styled text still matches.
     */
    static View findText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void routeShareScreenShowsItsLayout() {
        // Built without extras; its share label must be found and shown.
        SportRouteShareActivity route = Robolectric.buildActivity(SportRouteShareActivity.class).setup().get();
        View root = route.findViewById(android.R.id.content);
        assertTrue(findText((ViewGroup) root, route.getString(R.string.share_route)).isShown());
    }
}
