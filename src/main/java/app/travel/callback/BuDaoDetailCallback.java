/*
 * Fills the BuDao detail screen from the server response, then chains a second request. onSuccess
 * parses the JSON into a SportsBean stored on the activity and sets name, cover and category. It
 * centres the map on the bean's point, then either draws the track or drops one marker. Last, it
 * fetches the click points for the same trace. onError shows the message and closes the screen.
 */
package app.travel.callback;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.ui.activity.BuDaoDetailActivity;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;

import app.network.ApiClient;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONObject;

public class BuDaoDetailCallback extends ApiObserver<JSONObject> {

    public final BuDaoDetailActivity activity;

    public BuDaoDetailCallback(BuDaoDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject object)
    {
        this.activity.sportsBean = JsonParser.parseObject(object, SportsBean.class);
        this.activity.tvBuDaoName.setText(this.activity.sportsBean.getSportsName());
        this.activity.civCover.setImageURI(this.activity.sportsBean.getCover());
        this.activity.tvSportCategory.setText(this.activity.sportsBean.getChannelName());
        // point is stored as "longitude,latitude"
        String[] coordinates = this.activity.sportsBean.getPoint().split(",");
        // LatLng takes latitude first, so the two parts are swapped; e.g. "116.4,39.9" gives
        // latitude 39.9 and longitude 116.4. The point must hold at least two comma-separated
        // numbers, otherwise indexing or parsing throws.
        LatLng latLng = new LatLng(Double.parseDouble(coordinates[1]), Double.parseDouble(coordinates[0]));
        this.activity.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12F));
        // When isLine is 1, the activity's static queryTrack draws the entry; any other value
        // places one non-draggable marker at the point.
        if (this.activity.sportsBean.getIsLine() == 1) {
            BuDaoDetailActivity.queryTrack(this.activity);
        } else {
            MarkerOptions options = (new MarkerOptions()).position(latLng).draggable(false).icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_budao_location));
            this.activity.aMap.addMarker(options);
        }

        BuDaoDetailActivity current = this.activity;
        // This request reads the trace id from the bean stored above, so it has to run after
        // parsing. ClickPointMarkerCallback receives the result on the main thread while the
        // activity is alive.
        ApiClient.getCommonService().fetchClickPointList(current.sportsBean.getUserTraceId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(current.bindToLifecycle())
                .subscribe(new ClickPointMarkerCallback(current));
    }

    @Override
    public void onError(Throwable e)
    {
        e.printStackTrace();
        BaseActivity activity = this.activity;
        String message = e.getMessage();
        activity.showToast(message);
        // A failed load closes the screen after the error message is shown.
        this.activity.finish();
    }
}
