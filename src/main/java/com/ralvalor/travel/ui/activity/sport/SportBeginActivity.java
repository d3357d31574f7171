/*
 * Runs a live sport session on an AMap map. Before the start it shows the user's location and lets
 * them pick a category; after the start it ticks a one-second timer, gathers track points through
 * TrackManager's track client, counts steps through a bound StepService and lets the user drop
 * text or image anchor markers. onCreate sets up the map, a high-accuracy location client and a
 * track lifecycle listener whose callbacks keep trackStarted and gatherStarted in step with the
 * track service, and those flags decide whether later stop calls are made. The expected order is
 * onSelectCategoryClick, onStartClick and startSport, then any pause/resume cycles through
 * onPauseClick, then finishSport. Location, tick and server results are handled by listener
 * objects that get this activity and share its public fields.
 */
package com.ralvalor.travel.ui.activity.sport;

import androidx.appcompat.app.AlertDialog;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.track.OnTrackLifecycleListener;
import com.amap.api.track.TrackParam;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.model.AddTrackRequest;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.PersonalSportBean;
import com.ralvalor.travel.common.BaseMapActivity;
import com.ralvalor.travel.common.StepService;
import com.ralvalor.travel.common.widget.CustomEndView;
import com.ralvalor.travel.common.widget.TopSheetBehavior;
import com.ralvalor.travel.ui.activity.SportRecordActivity;
import com.ralvalor.travel.ui.activity.UpdateClickPointActivity;
import com.ralvalor.travel.ui.dialog.FontAnchorPointDialogFragment;

import app.sport.listeners.SportBeginAnchorPointListener;
import app.sport.listeners.SportBeginCustomEndListener;
import app.sport.listeners.SportBeginDismissListener;
import app.sport.listeners.SportBeginExitListener;
import app.sport.listeners.SportBeginIdObserver;
import app.sport.listeners.SportBeginSubscriptionListener;
import app.sport.listeners.SportBeginLocationListener;
import app.sport.listeners.SportBeginMarkerClickListener;
import app.sport.listeners.SportBeginMileageObserver;
import app.sport.listeners.SportBeginSheetCallback;
import app.sport.listeners.SportBeginStepServiceListener;
import app.sport.listeners.SportBeginTimerListener;

import app.network.ApiClient;
import app.track.TrackAddCallback;
import app.track.TrackManager;
import app.user.store.UserSession;

import common.util.AppUtils;

import app.framework.network.ApiObserver;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class SportBeginActivity extends BaseMapActivity
{

    @BindView(R.id.ctl_bottom)
    public ConstraintLayout ctlBottom;
    @BindView(R.id.select_category)
    public ConstraintLayout ctlSelectCategory;
    @BindView(R.id.ctl_location_info)
    public ConstraintLayout ctlLocationInfo;
    @BindView(R.id.tv_gps_signal)
    public TextView tvGpsSignal;
    @BindView(R.id.tv_total_mileage)
    public TextView tvTotalMileage;
    @BindView(R.id.tv_total_mileage_prompt)
    public TextView tvTotalMileagePrompt;
    @BindView(R.id.tv_current_speed)
    public TextView tvCurrentSpeed;
    @BindView(R.id.tv_location_info)
    public TextView tvLocationInfo;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_publish_font_anchor_point)
    public ImageView ivPublishFontAnchorPoint;
    @BindView(R.id.iv_publish_image_anchor_point)
    public ImageView ivPublishImageAnchorPoint;
    @BindView(R.id.iv_pause_or_continue)
    public ImageView ivPauseOrContinue;
    @BindView(R.id.ll_sporting)
    public LinearLayout llSporting;
    @BindView(R.id.iv_expand_or_collapsed)
    public ImageView ivExpandOrCollapsed;
    @BindView(R.id.tv_kilometer)
    public TextView tvKilometer;
    @BindView(R.id.tv_pace)
    public TextView tvPace;
    @BindView(R.id.tv_cost_time)
    public TextView tvCostTime;
    @BindView(R.id.tv_altitude)
    public TextView tvAltitude;
    @BindView(R.id.tv_map_gps_signal)
    public TextView tvMapGpsSignal;
    @BindView(R.id.nsv_in_sport)
    public NestedScrollView nsvInSport;
    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.iv_map_switch)
    public ImageView ivMapSwitch;
    @BindView(R.id.cev_finish)
    public CustomEndView cevFinish;

    /**
     * Null until a location arrives; onLocationClick and both publish handlers check for null
     * before using it, and finishSport reads its city for the result.
     */
    public AMapLocation lastLocation;
    public TrackManager trackManager;
    public Disposable disposable;
    public AMap aMap;
    public String cityCode;
    public int traceId;
    public AMapLocationClient mLocationClient;
    public long terminalId;
    /**
     * Set and cleared only by the track lifecycle callbacks in onCreate; onDestroy, finishSport
     * and pauseSport check them so stopTrack and stopGather are called only after a matching start
     * succeeded.
     */
    public boolean trackStarted, gatherStarted;
    /**
     * The start and end points are written as "lng,lat" strings when the session is finished.
     */
    public boolean followLocation = true;
    public boolean sporting = false;
    public Point startPoint = new Point(), endPoint = new Point();
    public long startTime, endTime;
    public int sportType = 1;
    /**
     * stepCount is overwritten with the service's running count on connect and through onStep;
     * duration must reach 4 for finishSport to produce a result.
     */
    public int duration, stepCount;
    public int pendingCount;
    /**
     * Gates onStartClick: until a category is chosen, a tap on start opens the category picker
     * instead of starting.
     */
    public boolean categorySelected;
    public int reservedLocationNodes;
    /**
     * Seconds per kilometre: of the last segment, and of the whole session so far.
     */
    public int currentPace, averagePace;
    public int state;
    public boolean paused = false;
    /**
     * -1 marks "no altitude yet"; finishSport reports max minus min as the height, so with both
     * still at -1 the height is 0.
     */
    public double maxAltitude = -1, minAltitude = -1;
    public List<LatLng> routeNodes = new ArrayList<>();
    public List<Polyline> polylines = new ArrayList<>();
    /**
     * finishSport rejects a session whose total is under 100 and stores the rest truncated to an
     * int.
     */
    public float totalDistance = 0;
    public TopSheetBehavior topSheetBehavior;

    /**
     * Holds the result of the most recent bindService call in startSport; onDestroy unbinds only
     * when it is true.
     */
    public boolean serviceBound = false;

    /** The connection to StepService; the counts it reports become stepCount. */
    public abstract class StepServiceConnection implements ServiceConnection {
        /**
         * Stores the reported count directly, so stepCount always reflects the service's latest
         * total, not a per-session delta.
         */
        public void onStep(int step) {
            stepCount = step;
        }
    }

    /**
     * The connection object itself is passed to SportBeginStepServiceListener, so the service's
     * later step reports can reach onStep on this connection.
     */
    public ServiceConnection serviceConnection = new StepServiceConnection()
    {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service)
        {
            StepService stepService = ((StepService.StepBinder) service).getService();
            // Seeds stepCount with the count the service already has when the binding is made,
            // before any further report.
            stepCount = stepService.stepCount;
            stepService.listener = new SportBeginStepServiceListener(this);
        }

        @Override
        public void onServiceDisconnected(ComponentName name)
        {

        }
    };

    /**
     * Hands the view bound by ButterKnife to BaseMapActivity, so it is only valid after
     * ButterKnife.bind in onCreate.
     */
    @Override
    public MapView createMapView()
    {
        return mapView;
    }

    public final void addMarker(LatLng point, int resId)
    {
        // Markers are fixed in place; the icon resource picks text or image style.
        MarkerOptions markerOption = new MarkerOptions().position(point).draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(resId));
        aMap.addMarker(markerOption);
    }

    /**
     * Sends params as a JSON body to createClocks and adds a marker at point only once the server
     * reports success, so a failed upload leaves the map unchanged and shows the error message as
     * a toast.
     */
    public final void uploadClickPoint(JSONObject params, int type, LatLng point)
    {
        RequestBody body = RequestBody.create(MediaType.get("application/json;charset=UTF-8"), params.toString());
        ApiClient.getCommonService().createClocks(body)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new ApiObserver<JSONObject>()
                {
                    @Override
                    public void onSuccess(JSONObject result)
                    {
                        // Type 1 uses the text-marker icon; any other value uses the image-marker
                        // icon.
                        if (type == 1)
                        {
                            SportBeginActivity.this.addMarker(point, R.drawable.ic_mark_font);
                        }
                        else
                        {
                            SportBeginActivity.this.addMarker(point, R.drawable.ic_mark_image);
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        e.printStackTrace();
                        SportBeginActivity.this.showToast(e.getMessage());
                    }
                });
    }

    public NotificationManager notificationManager = null;
    public boolean isCreateChannel = false;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields; every later use of mapView and the other views depends on
        // this running first.
        ButterKnife.bind(this, getWindow().getDecorView());

        // On API 26 and later a notification channel, keyed by the package name, is required
        // before a notification can be built for it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            if (notificationManager == null)
            {
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            }
            String channelId = getPackageName();
            // isCreateChannel is an instance field, so this check only prevents a second creation
            // within the same activity instance.
            if (!isCreateChannel)
            {
                NotificationChannel notificationChannel = new NotificationChannel(channelId, "BackgroundLocation", NotificationManager.IMPORTANCE_DEFAULT);
                notificationChannel.enableLights(true);
                notificationChannel.setLightColor(Color.BLUE);
                notificationChannel.setShowBadge(true); //是否在久按桌面图标时显示此渠道的通知
                notificationManager.createNotificationChannel(notificationChannel);
                isCreateChannel = true;
            }

            Notification.Builder builder = new Notification.Builder(getApplicationContext(), channelId);
            builder.setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("正在后台运行")
                    .setWhen(System.currentTimeMillis());
            builder.build();

        }
        else
        {
            new Notification.Builder(getApplicationContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(getResources().getString(R.string.app_name))
                    .setContentText("正在后台运行")
                    .setWhen(System.currentTimeMillis())
                    .build();

        }

        // The map opens in satellite mode without zoom buttons at zoom level 15;
        // onSwitchMapTypeClick toggles the type later.
        aMap = mapView.getMap();
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(new SportBeginMarkerClickListener(this));
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // A fully transparent stroke and fill hide the accuracy circle, leaving only the custom
        // location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.showMyLocation(true);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_map_my_location));
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        mLocationClient.setLocationListener(new SportBeginLocationListener(this));
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Location updates are requested every 4000 ms; the same interval is set on the map's
        // location style when the session starts.
        option.setInterval(4000);
        mLocationClient.setLocationOption(option);
        mLocationClient.startLocation();

        trackManager = new TrackManager(this, aMap);
        OnTrackLifecycleListener lifecycleListener = new OnTrackLifecycleListener()
        {
            @Override
            public void onBindServiceCallback(int status, String msg)
            {
                Log.w("SportBegin", "onBindServiceCallback, status: " + status + ", msg: " + msg);
            }

            // Both 2010 and 2009 count as gathering being on; any other status leaves
            // gatherStarted as it was and is only logged.
            @Override
            public void onStartGatherCallback(int status, String msg)
            {
                if (status == 2010)
                {
                    Log.w("SportBegin", "定位采集开启成功");
                    gatherStarted = true;
                }
                else if (status == 2009)
                {
                    Log.w("SportBegin", "定位采集已经开启");
                    gatherStarted = true;
                }
                else
                {
                    Log.w("SportBegin", "error onStartGatherCallback, status: " + status + ", msg: " + msg);
                }
            }

            // Statuses 2005, 2006 and 2007 all mark the track as started; others are only logged.
            @Override
            public void onStartTrackCallback(int status, String msg)
            {
                if (status == 2005 || status == 2006)
                {
                    Log.d("SportBegin", "服务已经启动");
                    trackStarted = true;
                }
                else if (status == 2007)
                {
                    Log.d("SportBegin", "服务已经启动");
                    trackStarted = true;
                }
                else
                {
                    Log.w("SportBegin", "error onStartTrackCallback, status: " + status + ", msg: " + msg);
                }
            }

            @Override
            public void onStopGatherCallback(int status, String msg)
            {
                if (status == 2013)
                {
                    gatherStarted = false;
                }
                else
                {
                    Log.w("SportBegin", "error onStopGatherCallback, status: " + status + ", msg: " + msg);
                }
            }

            @Override
            public void onStopTrackCallback(int status, String msg)
            {
                // A successful track stop clears both flags, since gathering cannot continue
                // without the track.
                if (status == 2014)
                {
                    trackStarted = false;
                    gatherStarted = false;
                }
                else
                {
                    Log.w("SportBegin", "error onStopTrackCallback, status: " + status + ", msg: " + msg);
                }
            }
        };
        // Must be set before addTrack and any start call, because every start and stop call in
        // this class passes trackManager.lifecycleListener.
        trackManager.lifecycleListener = lifecycleListener;
        // terminalId is cached so that stopTrack later uses the same terminal as addTrack.
        long userTerminalId = UserSession.getInstance().userInfo.getTerminalId();
        terminalId = userTerminalId;
        trackManager.trackClient.addTrack(new AddTrackRequest(TrackManager.SERVICE_ID, userTerminalId), new TrackAddCallback(trackManager, userTerminalId));
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_sport_begin;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // Stops the session timer and releases the location client, step service binding and track
        // so none outlive the activity.
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        if (mLocationClient != null)
            mLocationClient.onDestroy();
        if (serviceBound)
            unbindService(serviceConnection);
        if (trackStarted)
            trackManager.trackClient.stopTrack(new TrackParam(TrackManager.SERVICE_ID, terminalId), trackManager.lifecycleListener);
    }

    public final void finishSport()
    {
        // The track is stopped before the duration and distance checks, so it ends even when the
        // session is rejected and the activity simply finishes.
        endTime = System.currentTimeMillis();
        if (trackStarted)
            trackManager.trackClient.stopTrack(new TrackParam(TrackManager.SERVICE_ID, terminalId), trackManager.lifecycleListener);
        // Example: a session stopped with duration 3 shows a toast and closes without opening the
        // result screen; the distance check below works the same way.
        if (duration < 4)
        {
            showToast("运动时间不能小于4秒钟");
            finish();
            return;
        }
        if (totalDistance < 100)
        {
            showToast("运动距离过短");
            finish();
            return;
        }
        PersonalSportBean bean = new PersonalSportBean();
        bean.setLength((int) totalDistance);
        bean.setStartTime(startTime);
        bean.setEndTime(endTime);
        bean.setType(sportType);
        bean.setCityCode(cityCode);
        bean.setDuration(duration);
        bean.setTrackId(trackManager.trackId);
        // Example: max 52.7 and min 40.2 give a height of 12.5, truncated to 12.
        bean.setHeight((int) (maxAltitude - minAltitude));
        bean.setStep(stepCount);
        bean.setTerminalId(terminalId);
        // Points are stored longitude first, for example "120.100000,30.200000", matching the
        // format used for anchor points.
        bean.setStartPoint(String.format(Locale.getDefault(), "%f,%f", startPoint.getLng(), startPoint.getLat()));
        bean.setEndPoint(String.format(Locale.getDefault(), "%f,%f", endPoint.getLng(), endPoint.getLat()));
        bean.setId(traceId);
        bean.setCity(lastLocation.getCity());
        Intent it = new Intent();
        it.setClass(this, SportResultActivity.class);
        it.putExtra("data", bean);
        startActivity(it);
    }

    /**
     * Only stops the timer and point gathering; the track itself stays open, so startSport can
     * resume gathering into the same trackId.
     */
    public final void pauseSport()
    {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
        if (gatherStarted)
            trackManager.trackClient.stopGather(trackManager.lifecycleListener);
    }

    @OnClick
    public void onPauseClick(View view)
    {
        // Pausing hides the anchor buttons and shows the finish control; resuming reverses both
        // and restarts timer and gathering.
        if (!paused)
        {
            ivPauseOrContinue.setImageResource(R.drawable.ic_sport_start);
            cevFinish.setVisibility(View.VISIBLE);
            ivPublishFontAnchorPoint.setVisibility(View.GONE);
            ivPublishImageAnchorPoint.setVisibility(View.GONE);
            pauseSport();
        }
        else
        {
            ivPauseOrContinue.setImageResource(R.drawable.ic_pause);
            ivPublishFontAnchorPoint.setVisibility(View.VISIBLE);
            ivPublishImageAnchorPoint.setVisibility(View.VISIBLE);
            cevFinish.setVisibility(View.GONE);
            startSport();
        }
        // The flag flips after startSport runs, so on resume startSport still sees paused as true
        // and skips resetting startTime and creating a new sport.
        paused = !paused;
    }

    @OnClick
    public void onLocationClick(View view)
    {
        if (lastLocation != null)
            aMap.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude())));
    }

    @OnClick
    public void onSwitchMapTypeClick(View view)
    {
        // Any type other than normal, including the initial satellite, switches to normal; normal
        // switches to satellite.
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL)
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        else
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
    }

    @OnClick
    public void onStartClick(View view)
    {
        // A first tap only shows the category picker, and only when AppUtils.checkLogin passes;
        // starting needs a second tap after onSelectCategoryClick.
        if (!categorySelected)
        {
            if (AppUtils.checkLogin(this))
            {
                ctlBottom.setVisibility(View.GONE);
                ctlSelectCategory.setVisibility(View.VISIBLE);
            }
            return;
        }
        // Clear markers and track lines left on the map
        for (Marker marker : trackManager.markers)
        {
            marker.destroy();
        }
        for (Polyline polyline : trackManager.polylines)
        {
            polyline.remove();
        }
        MyLocationStyle myLocationStyle;
        // 定位间隔
        myLocationStyle = aMap.getMyLocationStyle();
        // Switches from the single locate set in onCreate to following the user, so the camera
        // tracks movement during the session.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW);
        myLocationStyle.interval(4000);
        aMap.setMyLocationStyle(myLocationStyle);
        ctlBottom.setVisibility(View.GONE);
        ctlLocationInfo.setVisibility(View.GONE);
        ivBack.setVisibility(View.GONE);
        sporting = true;
        ivPublishFontAnchorPoint.setVisibility(View.VISIBLE);
        ivPublishImageAnchorPoint.setVisibility(View.VISIBLE);
        tvMapGpsSignal.setVisibility(View.VISIBLE);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) tvMapGpsSignal.getLayoutParams();
        // The GPS signal label and the map switch button are pushed down by 120 dp to clear the
        // in-sport panel; their layout params are also handed to the sheet callback.
        params.topMargin = AppUtils.dp2px(this, 120);
        tvMapGpsSignal.setLayoutParams(params);
        ConstraintLayout.LayoutParams mapSwitchParams = (ConstraintLayout.LayoutParams) ivMapSwitch.getLayoutParams();
        mapSwitchParams.topMargin = AppUtils.dp2px(this, 120);
        ivMapSwitch.setLayoutParams(mapSwitchParams);
        nsvInSport.setVisibility(View.VISIBLE);
        llSporting.setVisibility(View.VISIBLE);
        // The sheet behaviour is attached only once the in-sport panel is visible.
        topSheetBehavior = TopSheetBehavior.from(nsvInSport);
        topSheetBehavior.callback = new SportBeginSheetCallback(this, params, mapSwitchParams);
        cevFinish.setListener(new SportBeginCustomEndListener(this));

        startSport();
    }

    @OnClick
    public void onBackClick(View view)
    {
        finish();
    }


    /**
     * Called both on start and on every resume from pause. startTime and createSport belong to the
     * start alone (paused is still false then); the step service bind and startService repeat.
     */
    public final void startSport()
    {
        // Only the first start records startTime, so pauses do not reset the session's start.
        if (!paused)
            startTime = System.currentTimeMillis();
        // 启动计次
        Observable<Long> timer = Observable.interval(1L, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new SportBeginSubscriptionListener(this));
        SportBeginTimerListener tickListener = new SportBeginTimerListener(this);
        timer.doOnNext(tickListener).subscribe();

        TrackManager trackManager = this.trackManager;
        // The track client is pointed at trackManager.trackId before gathering, so resumed
        // gathering goes to the same track.
        trackManager.trackClient.setTrackId(trackManager.trackId);
        trackManager.trackClient.startGather(trackManager.lifecycleListener);

        // 启动 step service
        Intent intent = new Intent(this, StepService.class);
        // Binding and starting are both done on each call; serviceBound always reflects the latest
        // bindService result.
        serviceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        startService(intent);
        // createSport runs only on the first start; its result goes to SportBeginIdObserver.
        if (!paused)
            ApiClient.getCommonService().createSport()
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SportBeginIdObserver(SportBeginActivity.this));


    }

    /**
     * Does nothing before the first fix has set lastLocation. The params string is "lng,lat", for
     * example "120.100000,30.200000", while LatLng takes latitude first.
     */
    @OnClick
    public void publishFontAnchorPoint(View view)
    {
        if (lastLocation == null)
            return;
        String params = String.format(Locale.getDefault(), "%f,%f", lastLocation.getLongitude(), lastLocation.getLatitude());
        LatLng point = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        FontAnchorPointDialogFragment fragment = new FontAnchorPointDialogFragment();
        fragment.anchorTarget = new SportBeginAnchorPointListener(this, params, point);
        // The dialog's anchorTarget gets both the "lng,lat" string for the request and the LatLng
        // for placing the marker.
        fragment.show(getFragmentManager(), "fontAnchorPoint");
    }

    @OnClick
    public void publishImageAnchorPoint(View view)
    {
        if (lastLocation == null)
            return;
        String params = String.format(Locale.getDefault(), "%f,%f", lastLocation.getLongitude(), lastLocation.getLatitude());
        Intent intent = new Intent();
        intent.setClass(this, UpdateClickPointActivity.class);
        // Request code 1001 is matched in onActivityResult to place the image marker.
        intent.putExtra("traceId", traceId);
        intent.putExtra("point", params);
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The marker is placed at lastLocation as it is when the result arrives, which can differ
        // from the point sent with the request.
        if (resultCode == RESULT_OK && requestCode == 1001)
        {
            LatLng point = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
            addMarker(point, R.drawable.ic_mark_image);
        }
    }

    @OnClick
    public void onSportRecordClick(View view)
    {
        if (!AppUtils.checkLogin(this))
            return;
        Intent intent = new Intent();
        intent.setClass(this, SportRecordActivity.class);
        startActivity(intent);
    }

    @OnClick
    public void onSelectCategoryClick(View view)
    {
        // Only the on-foot view gives type 1; any other view that routes here gives type 2.
        if (view.getId() == R.id.iv_on_foot)
            sportType = 1;
        else
            sportType = 2;
        ctlSelectCategory.setVisibility(View.GONE);
        ctlBottom.setVisibility(View.VISIBLE);
        tvTotalMileage.setVisibility(View.VISIBLE);
        tvTotalMileagePrompt.setVisibility(View.VISIBLE);
        // Setting this lets the next start tap begin the session; the user's mileage for the
        // chosen type is then fetched for display.
        categorySelected = true;
        ApiClient.getCommonService().fetchUserMileageByType(sportType)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle())
                .subscribe(new SportBeginMileageObserver(SportBeginActivity.this));
    }

    @Override
    public void onBackPressed()
    {
        // While a session runs, back opens a confirm dialog instead of leaving; the positive
        // button is handled by SportBeginExitListener.
        if (sporting)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("运动中是否结束");
            builder.setPositiveButton(R.string.sure, new SportBeginExitListener(this));
            builder.setNegativeButton(R.string.cancel, SportBeginDismissListener.instance);
            builder.show();
        }
        else
        {
            super.onBackPressed();
        }
    }

}
