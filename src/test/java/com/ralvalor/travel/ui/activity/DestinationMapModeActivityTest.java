package com.ralvalor.travel.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.ralvalor.travel.AppTestCase;
import com.ralvalor.travel.bean.MapCityBean;
import com.ralvalor.travel.bean.SportsBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The destinations on the map: one marker per city, a city's contents, a content's detail. */
public class DestinationMapModeActivityTest extends AppTestCase {

    /** The markers on the map that carry this kind of object. */
    static <T> List<Marker> markers(MapView map, Class<T> kind) {
        List<Marker> found = new ArrayList<>();
        for (Marker marker : map.getMap().getMapScreenMarkers()) {
            if (kind.isInstance(marker.getObject())) {
                found.add(marker);
            }
        }
        return found;
    }

    /** A finger tap on the map, dx pixels right of the marker's point and just above it. */
    static void tap(MapView map, Marker marker, float dx) {
        Point p = map.getMap().getProjection().toScreenLocation(marker.getPosition());
        long now = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, p.x + dx, p.y - 3, 0));
        map.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, p.x + dx, p.y - 3, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cityMarkerShowsItsContentsAndAContentMarkerOpensItsDetail() {
        Intent intent = new Intent().setClass(org.robolectric.RuntimeEnvironment.getApplication(), DestinationMapModeActivity.class);
        DestinationMapModeActivity activity = Robolectric.buildActivity(DestinationMapModeActivity.class, intent).setup().get();
        MapView map = activity.mapView;
        // one marker per city with contents, over the province the district search centred
        waitFor(() -> markers(map, MapCityBean.class).size() == 5);
        assertEquals(8f, map.getMap().getCameraPosition().zoom, 0.01);
        assertEquals(30.287, map.getMap().getCameraPosition().target.latitude, 0.01);
        Marker hangzhou = markers(map, MapCityBean.class).get(0);
        assertEquals("杭州市", ((MapCityBean) hangzhou.getObject()).getName());
        assertEquals(11, ((MapCityBean) hangzhou.getObject()).getCnt());

        // a tap on Hangzhou (its left edge, clear of the cities to the east) shows its contents
        tap(map, hangzhou, 3 - hangzhou.getIcon().getBitmap(map.getContext()).getWidth() / 2f);
        waitFor(() -> markers(map, SportsBean.class).size() == 11);
        assertEquals(0, markers(map, MapCityBean.class).size());
        assertEquals(12f, map.getMap().getCameraPosition().zoom, 0.01);

        // a content marker (the last drawn, on top) opens its detail
        List<Marker> contents = markers(map, SportsBean.class);
        Marker last = contents.get(contents.size() - 1);
        tap(map, last, 0);
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuDaoDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(((SportsBean) last.getObject()).getId(), detail.getIntExtra("id", -1));

        // zoomed out to the province again, the cities come back in place of the contents
        map.getMap().moveCamera(CameraUpdateFactory.zoomTo(8));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5, markers(map, MapCityBean.class).size());
        assertEquals(0, markers(map, SportsBean.class).size());
        assertTrue(activity.markersShown);
    }
}
