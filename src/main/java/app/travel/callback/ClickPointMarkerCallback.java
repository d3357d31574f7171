/*
 * Turns the list of clicked points returned by the server into markers on the track detail map.
 * Each entry's point string is split into coordinates and placed through
 * BuDaoDetailActivity.addTrackMarker. The bean is then attached to its marker so code that later
 * receives the marker can read it back with getObject(). Errors are only printed.
 */
package app.travel.callback;

import com.amap.api.maps.model.Marker;
import com.amap.api.track.query.entity.Point;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ClickPointBean;
import com.ralvalor.travel.ui.activity.BuDaoDetailActivity;

import java.util.ArrayList;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import org.json.JSONObject;

public class ClickPointMarkerCallback extends ApiObserver<JSONObject> {

    public final BuDaoDetailActivity activity;

    public ClickPointMarkerCallback(BuDaoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject data) {
        ArrayList<ClickPointBean> pointList = JsonParser.parseList(data.optJSONArray("list"), ClickPointBean.class);
        //显示
        for (ClickPointBean bean : pointList) {
            String point = bean.getPoint();
            // The string is read as "longitude,latitude": for "113.5,22.2", index 0 gives lng
            // 113.5 and index 1 gives lat 22.2.
            String[] sPoints = point.split(",");
            final Point trackPoint = new Point();
            trackPoint.setLat(Double.parseDouble(sPoints[1]));
            trackPoint.setLng(Double.parseDouble(sPoints[0]));

            Marker marker;
            // Type 1 gets the ic_mark_font drawable; every other type value, including unexpected
            // ones, falls to ic_mark_image.
            if (bean.getType() == 1) {
                marker = BuDaoDetailActivity.addTrackMarker(activity, trackPoint, R.drawable.ic_mark_font);
            } else {
                marker = BuDaoDetailActivity.addTrackMarker(activity, trackPoint, R.drawable.ic_mark_image);
            }
            marker.setObject(bean);
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }
}
