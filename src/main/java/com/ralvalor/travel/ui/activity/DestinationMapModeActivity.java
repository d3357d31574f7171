/*
 * Shows destinations as markers on a map that starts in satellite mode. At start it requests the
 * city list and draws each MapCityBean as a marker whose icon is a rendered layout with the city's
 * count and name; it also runs a district search with boundary data. Tapping a city marker
 * requests up to 100 channel items for its city code, which DestinationMapMarkerCallback handles.
 * Tapping a marker that carries a SportsBean opens BuDaoDetailActivity with its id. The camera
 * listener can redraw city markers from cityBeans after a zoom-out, but only while markersShown is
 * false.
 */
package com.ralvalor.travel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.district.DistrictSearch;
import com.amap.api.services.district.DistrictSearchQuery;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.MapCityBean;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.common.BaseMapActivity;

import app.framework.network.JsonParser;
import app.framework.network.ApiObserver;
import app.travel.callback.MapToDestinationClickListener;
import app.travel.callback.DistrictSearchListener;
import app.travel.callback.DestinationMapMarkerCallback;
import app.network.ApiClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.core.content.ContextCompat;

public class DestinationMapModeActivity extends BaseMapActivity implements AMap.OnMarkerClickListener {


    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.tv_all)
    public TextView tvAll;
    @BindView(R.id.tv_page_title)
    public TextView tvPageTitle;
    public AMap aMap;
    /**
     * Replaced by each city response; the camera listener reads it again to redraw.
     */
    public List<MapCityBean> cityBeans = new ArrayList<>();
    public MarkerOptions markerOptions;
    /**
     * Holds each marker added by addCityMarker, and each one carries its MapCityBean as the marker
     * object.
     */
    public List<Marker> cityMarkers = new ArrayList<>();
    public List<Marker> markers = new ArrayList<>();
    /**
     * Set true by addCityMarker. While it is true, the camera listener returns before destroying
     * or adding anything.
     */
    public boolean markersShown = false;

    public static final int ZERO = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_destination_map_mode;
    }

    @Override
    public int getTitleBarColor() {
        return ContextCompat.getColor(this, R.color.white);
    }

    @Override
    public MapView createMapView() {
        return mapView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // No bind call appears in this class, so tvRight, mapView and the other bound fields must
        // be set by the time super.onCreate returns.
        super.onCreate(savedInstanceState);
        tvRight.setText(R.string.list_mode);
        tvAll.setText(R.string.all);
        tvPageTitle.setText(R.string.destination);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(new MapToDestinationClickListener(this));

        aMap = mapView.getMap();

        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);

        aMap.setOnMarkerClickListener(this);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Zoomed out far enough: drop the other markers and show the city markers again
                if (cameraPosition.zoom > 8) return;
                if (markersShown) return;
                for (Marker marker : markers) {
                    marker.destroy();
                }
                // cityBeans stays the initial empty list until the city response arrives, so a
                // zoom-out before then adds nothing.
                if (cityBeans != null && cityBeans.size() > 0) {
                    for (MapCityBean cityBean : cityBeans) {
                        addCityMarker(cityBean);
                    }
                }
            }
        });

        ApiClient.getCommonService().fetchCityByArea()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject o) {
                       cityBeans = JsonParser.parseList(o.optJSONArray("list"), MapCityBean.class);
                        if (cityBeans != null && cityBeans.size() > 0) {
                            for (MapCityBean cityBean : cityBeans) {
                                addCityMarker(cityBean);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        DestinationMapModeActivity.this.showToast(e.getMessage());
                        DestinationMapModeActivity.this.finish();
                    }
                });
        //---------------------绘制省界------------------------------------
        DistrictSearch search = new DistrictSearch(this);    //创建搜索实例
        DistrictSearchQuery query = new DistrictSearchQuery(); //创建查询类
        query.setKeywords("浙江");//查询关键字
        query.setShowBoundary(true);  //是否返回边界值
        search.setQuery(query);
        // Results arrive asynchronously in DistrictSearchListener, which is given this activity.
        search.setOnDistrictSearchListener(new DistrictSearchListener(this));
        search.searchDistrictAsyn(); //开始搜索
    }

    /**
     * location must read "longitude,latitude": parts[0] becomes the longitude and parts[1] the
     * latitude, so "120.15,30.28" gives LatLng(30.28, 120.15). A value with no comma throws
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public void addCityMarker(MapCityBean cityBean) {
        View view = View.inflate(this, R.layout.mark_city_layout, null);
        TextView tvCount = view.findViewById(R.id.tv_count);
        TextView tvCityName = view.findViewById(R.id.tv_city_name);
        tvCount.setText(String.valueOf(cityBean.getCnt()));
        tvCityName.setText(cityBean.getName());
        Bitmap bitmap = viewToBitmap(view);
        String location = cityBean.getLocation();
        String[] parts = location.split(",");
        LatLng latLng = new LatLng(Double.parseDouble(parts[1]), Double.parseDouble(parts[0]));
        markerOptions = new MarkerOptions().position(latLng)
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        Marker marker = aMap.addMarker(markerOptions);
        // The attached bean is how onMarkerClick tells a city marker from one carrying a
        // SportsBean.
        marker.setObject(cityBean);
        cityMarkers.add(marker);
        markersShown = true;
    }

    /**
     * An inflated view that was never attached has no size. Measuring with UNSPECIFIED lets it
     * take its content size, and laying it out at the origin gives it bounds before its drawing
     * cache is returned.
     */
    public Bitmap viewToBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(ZERO, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(ZERO, View.MeasureSpec.UNSPECIFIED));
        view.layout(ZERO, ZERO, view.getMeasuredWidth(), view.getMeasuredHeight());
        view.buildDrawingCache();
        return view.getDrawingCache();
    }


    /**
     * Returns false in every case, leaving the click unconsumed so the map's default marker
     * handling still runs; a marker whose object is of any other type does nothing here.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {
        if (marker.getObject() instanceof MapCityBean) {
            MapCityBean bean = (MapCityBean) marker.getObject();
            HashMap<String, String> params = new HashMap<>();
            // One request with page 1 and page_size 100, so at most 100 items come back for a city
            // and no later page is asked for.
            params.put("location", String.valueOf(bean.getCityCode()));
            params.put("page", String.valueOf(1));
            params.put("page_size", String.valueOf(100));

            ApiClient.getCommonService().fetchChannelContent(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(bindToLifecycle())
                    .subscribe(new DestinationMapMarkerCallback(this, bean));
        } else if (marker.getObject() instanceof SportsBean) {
            Intent intent = new Intent();
            intent.putExtra("id", ((SportsBean) marker.getObject()).getId());
            intent.setClass(this, BuDaoDetailActivity.class);
            startActivity(intent);
        }
        return false;
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_map_switch)
    public void onSwitchMapTypeClick(View view) {
        int type = aMap.getMapType();
        // Only the normal type switches to satellite; any other type, satellite included, switches
        // to normal.
        if (type == AMap.MAP_TYPE_NORMAL) {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }
}
