/*
 * Shows the detail of one content item on a map. onCreate reads the sport id from the intent,
 * binds views, requests the content detail and hands the result to BuDaoDetailCallback. The static
 * queryTrack requests track points for the page in queryPage and sends them to TrackQueryListener;
 * addTrackMarker places icons on the map for callers. The click handlers open the sports detail,
 * start navigation in the AMap client or open its store page, switch between satellite and normal
 * maps, and close the screen. sportsBean, aMap, trackClient and queryPage are public state that
 * these helpers and callbacks read.
 */
package com.ralvalor.travel.ui.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.SportsBean;
import com.ralvalor.travel.common.BaseMapActivity;

import app.network.ApiClient;
import app.track.TrackManager;
import app.travel.callback.MarkerClickListener;
import app.travel.callback.BuDaoDetailCallback;
import app.travel.callback.TrackQueryListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * 步道详情页
 */
public class BuDaoDetailActivity extends BaseMapActivity {

    @BindView(R.id.map)
    public MapView mMapView;
    @BindView(R.id.civ_cover)
    public CustomImageView civCover;
    @BindView(R.id.tv_buDao_name)
    public TextView tvBuDaoName;
    @BindView(R.id.tv_sport_category)
    public TextView tvSportCategory;
    @BindView(R.id.tv_bu_dao_introduce)
    public TextView tvBuDaoIntroduce;

    /**
     * Taken from mMapView in onCreate; it stays null if onCreate ended early because the id was
     * missing.
     */
    public AMap aMap;

    //轨迹
    public AMapTrackClient trackClient;
    public Point currentPoint;

    /**
     * -1 means no id was given.
     */
    public int sportId = -1;
    public SportsBean sportsBean;
    public ArrayList<LatLng> trackPoints = new ArrayList<LatLng>();

    //分页数
    public int queryPage = 1;

    @Override
    public MapView createMapView() {
        // Hands the bound map view to BaseMapActivity.
        return mMapView;
    }

    @Override
    public boolean isRouteEnabled() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bu_dao_detail;
    }

    @OnClick(R.id.tv_detail)
    public void onDetailClick(View view) {
        Intent intent = new Intent();
        intent.setClass(BuDaoDetailActivity.this, SportsDetailActivity.class);
        // Passes on the id this screen was opened with.
        intent.putExtra("id", sportId);
        startActivity(intent);
    }

    @OnClick(R.id.tv_navigation)
    public void onNavigationClick(View view) {
        // The point string is longitude, then latitude. For example, "120.1,30.2" gives lon 120.1
        // and lat 30.2 in the URI below. A value without a comma throws
        // ArrayIndexOutOfBoundsException when points[1] is read.
        String[] points = sportsBean.getPoint().split(",");
        // Collects every installed package name, then checks the list for the AMap client's
        // package.
        List<PackageInfo> packageInfoList = this.getPackageManager().getInstalledPackages(0);
        ArrayList<String> pName = new ArrayList<>();
        for (int i = 0; i < packageInfoList.size(); i++) {
            String pn = packageInfoList.get(i).packageName;
            pName.add(pn);
        }
        if (pName.contains("com.autonavi.minimap")) {//安装了高德地图客户端
            Intent intent;
            try {
                // The app name fills sourceApplication. If the URI cannot be parsed, the stack
                // trace is printed and no activity starts.
                intent = Intent.getIntent("androidamap://navi?sourceApplication=" + getResources().getString(R.string.app_name) + "&poiname=我的目的地&lat=" + points[1] + "&lon=" + points[0] + "&dev=0");
                this.startActivity(intent);
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }

        } else {
            showToast("您尚未安装高德地图");
            // Without the client, a toast is shown and the store listing for that package opens.
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    @OnClick(R.id.iv_map_switch)
    public void onSwitchMapTypeClick(View view) {
        // Any type other than normal switches to normal; since onCreate starts in satellite, the
        // first tap shows the normal map.
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // -1 is also the default, so an intent without an id ends the screen here.
        sportId = getIntent().getIntExtra("id", -1);
        if (sportId == -1) {
            finish();
            // Returning skips binding and every request, so the view fields and aMap stay null for
            // this instance.
            return;
        }

        ButterKnife.bind(this);

        // Created empty so the field is non-null for the click handlers and queryTrack.
        sportsBean = new SportsBean();

        aMap = mMapView.getMap();
        // Starts in satellite view; the switch button toggles from here.
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.getUiSettings().setZoomControlsEnabled(false);

        //基础信息查询
        ApiClient.getCommonService().fetchContentDetail(sportId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindToLifecycle()).subscribe(new BuDaoDetailCallback(this));

        //查轨迹
        trackClient = new AMapTrackClient(this);

        // observeOn(mainThread) delivers the detail result only after onCreate returns, so
        // trackClient and this marker listener are set before BuDaoDetailCallback runs.
        // bindToLifecycle ends the request with the screen's lifecycle.
        aMap.setOnMarkerClickListener(new MarkerClickListener(this));
    }

    @Override
    public void onDestroy() {
        // Only the base class teardown runs here.
        super.onDestroy();
    }

    /**
     * Static so callbacks that hold the activity can start a query. It reads the terminal, track
     * and time range from sportsBean, so those values must be filled before the call.
     */
    public static void queryTrack(BuDaoDetailActivity activity) {
        // 构建轨迹查询请求
        QueryTrackRequest request = new QueryTrackRequest(
                TrackManager.SERVICE_ID,   //轨迹服务ID
                activity.sportsBean.getTerminalId(),//传入请求的标识Terminal id
                activity.sportsBean.getTrackId(),    //传入被请求的轨迹 Track id
                activity.sportsBean.getStartTime(),   //轨迹位置点采集开始时间
                activity.sportsBean.getEndTime(),//轨迹位置点采集结束时间
                0,
                0,
                0,
                0,
                0,
                5000,
                1,
                activity.queryPage, // 页码
                500);

        // Results go to a TrackQueryListener built around the activity; the page sent is whatever
        // queryPage holds at the time of the call.
        activity.trackClient.queryTerminalTrack(request, new TrackQueryListener(activity));
    }

    /**
     * Builds a non-draggable marker at the point's latitude and longitude with the given drawable
     * as its icon, and returns it so the caller can keep or remove it.
     */
    public static Marker addTrackMarker(BuDaoDetailActivity activity, Point point, int drawableId) {
        MarkerOptions moption = new MarkerOptions().position(new LatLng(point.getLat(), point.getLng()))
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(drawableId));
        return activity.aMap.addMarker(moption);
    }

}
