/*
 * Shows the summary of one sport session: the user, headline figures, the recorded route on a
 * satellite map, and click points as markers. onCreate gets the session in one of two ways: from
 * an "id" extra, which is fetched from the server and handed to SportResultDetailObserver, or from
 * a parcelable "data" extra, which goes straight to initView. With neither extra, the screen
 * closes. initView fills in the figures, then starts the paged track query that draws the route
 * and the click point fetch. The map, trackPoints, cameraPosition and clickMarkers are shared with
 * the share, publish, finish and marker-click paths.
 */
package com.ralvalor.travel.ui.activity.sport;

import a.w.y;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.track.AMapTrackClient;
import com.amap.api.track.query.entity.Point;
import com.amap.api.track.query.entity.Track;
import com.amap.api.track.query.model.AddTerminalResponse;
import com.amap.api.track.query.model.AddTrackResponse;
import com.amap.api.track.query.model.DistanceResponse;
import com.amap.api.track.query.model.HistoryTrackResponse;
import com.amap.api.track.query.model.LatestPointResponse;
import com.amap.api.track.query.model.OnTrackListener;
import com.amap.api.track.query.model.ParamErrorResponse;
import com.amap.api.track.query.model.QueryTerminalResponse;
import com.amap.api.track.query.model.QueryTrackRequest;
import com.amap.api.track.query.model.QueryTrackResponse;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.ClickPointBean;
import com.ralvalor.travel.bean.PersonalSportBean;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.BaseMapActivity;
import com.ralvalor.travel.event.UpdateEvent;

import app.framework.network.ApiObserver;
import app.framework.network.JsonParser;
import app.network.ApiClient;
import app.user.store.UserSession;
import app.sport.listeners.SportResultDetailObserver;
import app.sport.listeners.SportResultDismissListener;
import app.sport.listeners.SportResultFinishListener;
import app.sport.listeners.SportResultMarkerClickListener;
import app.sport.listeners.SportResultScreenShotListener;
import app.track.TrackManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class SportResultActivity extends BaseMapActivity {
  public static final int DEFAULT_VALUE = 0;
  @BindView(R.id.civ_avatar)
  public CustomImageView civAvatar;
  @BindView(R.id.tv_user_name)
  public TextView tvUserName;
  @BindView(R.id.tv_sport_category)
  public TextView tvSportCategory;
  @BindView(R.id.map_view)
  public MapView mapView;
  @BindView(R.id.tv_step_count)
  public TextView tvStepCount;
  @BindView(R.id.tv_time)
  public TextView tvTime;
  @BindView(R.id.tv_sport_mileage)
  public TextView tvSportMileage;
  @BindView(R.id.tv_sport_time)
  public TextView tvSportTime;
  @BindView(R.id.tv_cumulative_climb)
  public TextView tvCumulativeClimb;
  @BindView(R.id.tv_average_speed_throughout)
  public TextView tvAverageSpeedThroughout;
  @BindView(R.id.tv_calories_burned)
  public TextView tvCaloriesBurned;
  @BindView(R.id.tv_average_speed)
  public TextView tvAverageSpeed;
  @BindView(R.id.tv_finish)
  public TextView tvFinish;
  @BindView(R.id.tv_share)
  public TextView tvShare;
  @BindView(R.id.tv_publish)
  public TextView tvPublish;
  @BindView(R.id.iv_back)
  public ImageView ivBack;
  /**
   * This is the session being displayed; it must be set before initView runs, since every figure
   * and both queries read it.
   */
  public PersonalSportBean personalSport;
  public AMapTrackClient trackClient;
  /**
   * This is the 1-based page of the track query. queryTrack's callback advances it while more
   * points remain, and it is never reset here.
   */
  public int queryPage = 1;
  /**
   * Holds every route point loaded so far, across all pages, and is passed on to the share screen.
   */
  public ArrayList<LatLng> trackPoints = new ArrayList<>();
  /**
   * Holds the last point of the previous page, which is prepended to the next page's polyline so
   * consecutive segments join.
   */
  public Point lastPoint;
  public ProgressDialog progressDialog;
  public AMap aMap;
  /**
   * Holds the position from the last finished camera move; it stays null until the first move
   * ends.
   */
  public CameraPosition cameraPosition;
  /**
   * Holds click point markers only, so updateClickPointEvent can remove them; start and end
   * markers are not added here.
   */
  public List<Marker> clickMarkers = new ArrayList<>();

  @Override
  public int getLayoutId() {
    return R.layout.activity_sport_result;
  }

  @Override
  public MapView createMapView() {
    return mapView;
  }

  /**
   * Fills the summary from personalSport and the current user's profile, then starts the track
   * query and the click point fetch, both of which draw on aMap.
   */
  public final void initView() {
    UserInfo userInfo = UserSession.getInstance().userInfo;
    y.setupAvatar(civAvatar, getResources());
    tvUserName.setText(userInfo.getUserName());
    // Type 1 shows the on-foot label; any other type shows the running label.
    if (personalSport.getType() == 1) {
      tvSportCategory.setText("徒步");
    } else {
      tvSportCategory.setText("跑步");
    }
    tvStepCount.setText(String.valueOf(personalSport.getStep()));
    tvTime.setText(y.formatTime(personalSport.getStartTime()));
    // Length is in metres; "###.##" keeps up to two decimals and drops trailing zeros, so 5230
    // shows as 5.23 and 5000 as 5.
    tvSportMileage.setText(new DecimalFormat("###.##").format(personalSport.getLength() / 1000f));

    // Durations under an hour show as mm:ss and longer ones as hh:mm:ss: 125 s gives 02:05, and
    // 3725 s gives 01:02:05.
    if (personalSport.getDuration() < 1 * 60 * 60) {
      tvSportTime.setText(String.format(Locale.getDefault(), "%02d:%02d",
          personalSport.getDuration() / 60, personalSport.getDuration() % 60));
    } else {
      tvSportTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
          personalSport.getDuration() / 3600, (personalSport.getDuration() / 60) % 60, personalSport.getDuration() % 60));
    }
    tvCumulativeClimb.setText(String.valueOf(personalSport.getHeight()));
    // length in metres, duration in seconds
    float speed = (float) personalSport.getLength() * 3600 / (personalSport.getDuration() * 1000);
    tvAverageSpeedThroughout.setText(String.format(Locale.getDefault(), "%.1fkm/h", speed));

    float bodyWeight = UserSession.getInstance().userInfo.getBodyWeight();
    // Calories are length in km times body weight times 1.036, and values above 1000 are shown
    // divided by 1000 with a kcal suffix. Example: 5000 m at weight 60 gives 310.8, shown as
    // 310.80cal.
    double caloriesBurned = personalSport.getLength() / 1000f * bodyWeight * 1.036;
    if (caloriesBurned > 1000) {
      tvCaloriesBurned.setText(String.format(Locale.getDefault(), "%.2fkcal",
          caloriesBurned / 1000));
    } else {
      tvCaloriesBurned.setText(String.format(Locale.getDefault(), "%.2fcal",
          caloriesBurned));
    }

    // Pace is seconds per kilometre, forced to 0 when length is 0 so the integer division never
    // divides by zero. Example: 1800 s over 5000 m gives 360, shown as 6'00.
    int pace = personalSport.getLength() == DEFAULT_VALUE ?
        DEFAULT_VALUE :
        personalSport.getDuration() * 1000 / personalSport.getLength();
    int minutes = pace / 60;
    int seconds = pace % 60;
    tvAverageSpeed.setText(String.format(Locale.getDefault(), "%d'%02d", minutes, seconds));

    queryTrack();
    fetchClickPoints();
  }

  /**
   * Loads the session's click points and adds one marker per point. It is also rerun after an
   * UpdateEvent once the old markers are gone. The subscription is bound to the activity
   * lifecycle, and errors are only printed.
   */
  public void fetchClickPoints() {
    ApiClient.getCommonService().fetchClickPointList(
        personalSport.getId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .compose(this.bindToLifecycle())
        .subscribe(new ApiObserver<JSONObject>() {
          @Override
          public void onSuccess(JSONObject jsonObject) {
            ArrayList<ClickPointBean> clickPointBeans = (ArrayList<ClickPointBean>) JsonParser
                .parseList(jsonObject.optJSONArray("list"), ClickPointBean.class);
            for (ClickPointBean bean : clickPointBeans) {
              // Each point string is read as longitude, a comma, then latitude.
              String[] split = bean.getPoint().split(",");
              Point point = new Point();
              point.setLat(Double.parseDouble(split[1]));
              point.setLng(Double.parseDouble(split[0]));
              Marker marker;
              if (bean.getType() == 1) {
                marker = addClickMarker(SportResultActivity.this, point, R.drawable.ic_mark_font);
              } else {
                marker = addClickMarker(SportResultActivity.this, point, R.drawable.ic_mark_image);
              }
              // The bean rides on the marker, so a marker click handler can read it back with
              // getObject.
              marker.setObject(bean);
              clickMarkers.add(marker);
            }
          }

          @Override
          public void onError(Throwable throwable) {
            throwable.printStackTrace();
          }
        });
  }

  /**
   * Requests one page of the session's track, draws it in the callback, and recurses with
   * queryPage incremented until all points are loaded. Example with 1200 points: pages 1 and 2 see
   * 1200 above 500 and 1000 and continue, while page 3 sees 1200 not above 1500 and takes the
   * final branch that adds the end marker.
   */
  public final void queryTrack() {
    // pages of 500 points, page number taken from queryPage
    final QueryTrackRequest request = new QueryTrackRequest(
        TrackManager.SERVICE_ID,
        personalSport.getTerminalId(),
        personalSport.getTrackId(),
        personalSport.getStartTime(),
        personalSport.getEndTime(),
        DEFAULT_VALUE,
        DEFAULT_VALUE,
        DEFAULT_VALUE,
        DEFAULT_VALUE,
        DEFAULT_VALUE,
        5000,
        1,
        queryPage,
        500
    );

    trackClient.queryTerminalTrack(request, new OnTrackListener() {
      @Override
      public void onQueryTrackCallback(QueryTrackResponse response) {
        // A failed response, or one with no tracks, stops the paging without notice; only the
        // first track is used.
        if (response.isSuccess()) {
          List<Track> tracks = response.getTracks();
          if (tracks != null && tracks.size() > 0) {
            Track track = tracks.get(0);

            // The first page centres the camera on the midpoint of the start and end points at
            // zoom 14 and places the start marker.
            if (queryPage == 1) {
              aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                      (track.getStartPoint().getLocation().getLat() + track.getEndPoint().getLocation().getLat()) / 2,
                      (track.getStartPoint().getLocation().getLng() + track.getEndPoint().getLocation().getLng()) / 2
                  ), 14
              ));

              addClickMarker(SportResultActivity.this, track.getStartPoint().getLocation(), R.drawable.ic_track_start);
            }

            ArrayList<Point> points = track.getPoints();

            ArrayList<LatLng> polyPoints = new ArrayList<>();
            for (Point point : points) {
              polyPoints.add(new LatLng(point.getLat(), point.getLng()));
            }
            // Points are copied to trackPoints before the joining point is prepended, so that
            // point is not added a second time.
            trackPoints.addAll(polyPoints);

            //第一页不需要补充 线段
            if (queryPage > 1) {
              polyPoints.add(0, new LatLng(lastPoint.getLat(), lastPoint.getLng()));
            }
            aMap.addPolyline(new PolylineOptions().addAll(polyPoints).width(10)
                .color(Color.argb(255, 255, 115, 65)));

            // lastPoint is only updated when the page had points, so an empty page keeps the
            // previous joining point.
            if (points.size() > 0) {
              lastPoint = points.get(points.size() - 1);
            }

            //如何track的数量大于 已经加载的数量 查询下一页
            if (track.getCount() > queryPage * 500) {
              queryPage++;
              queryTrack();
            } else {
              y.moveCameraToPoints(trackPoints, aMap);

              //到了终点 添加终点标记
              addClickMarker(SportResultActivity.this, track.getEndPoint().getLocation(), R.drawable.ic_track_end);
            }
          }
        }
      }

      @Override
      public void onCreateTerminalCallback(AddTerminalResponse addTerminalResponse) {

      }

      @Override
      public void onQueryTerminalCallback(QueryTerminalResponse queryTerminalResponse) {

      }

      @Override
      public void onDistanceCallback(DistanceResponse distanceResponse) {

      }

      @Override
      public void onLatestPointCallback(LatestPointResponse latestPointResponse) {

      }

      @Override
      public void onAddTrackCallback(AddTrackResponse addTrackResponse) {

      }

      @Override
      public void onParamErrorCallback(ParamErrorResponse paramErrorResponse) {

      }

      @Override
      public void onHistoryTrackCallback(HistoryTrackResponse historyTrackResponse) {

      }
    });
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The activity is registered here and unregistered in onDestroy, so updateClickPointEvent only
    // receives events while the activity exists.
    EventBus.getDefault().register(this);

    aMap = mapView.getMap();
    aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
    UiSettings uiSettings = aMap.getUiSettings();
    uiSettings.setZoomControlsEnabled(false);
    aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
      @Override
      public void onCameraChange(CameraPosition cameraPosition) {

      }

      @Override
      public void onCameraChangeFinish(CameraPosition cameraPosition) {
        SportResultActivity.this.cameraPosition = cameraPosition;
      }
    });

    trackClient = new AMapTrackClient(this);

    // With an id, the session is fetched and handed to SportResultDetailObserver, and the finish
    // button is hidden.
    if (getIntent().hasExtra("id")) {
      int id = getIntent().getIntExtra("id", -1);
      ApiClient.getCommonService()
          .fetchPersonalSportTrace(id)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(bindToLifecycle())
          .subscribe(new SportResultDetailObserver(this));
      tvFinish.setVisibility(View.GONE);
    } else if (getIntent().hasExtra("data")) {
      // A passed-in session hides the back button; onBackPressed uses that hidden state to
      // recognise this path and asks before leaving.
      personalSport = getIntent().getParcelableExtra("data");
      ivBack.setVisibility(View.GONE);
      initView();
    } else {
      finish();
    }
    tvShare.setVisibility(View.VISIBLE);
    tvPublish.setVisibility(View.VISIBLE);
    aMap.setOnMarkerClickListener(new SportResultMarkerClickListener(this));
  }

  @OnClick
  public void onPublishClick() {
    // Captures the map and hands the screenshot to SportResultScreenShotListener with true;
    // onFinishClick passes false.
    aMap.getMapScreenShot(new SportResultScreenShotListener(this, true));
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void updateClickPointEvent(UpdateEvent event) {
    // Removes every click point marker from the map, then refetches; the route and its start and
    // end markers stay.
    if (clickMarkers.size() > DEFAULT_VALUE) {
      for (Marker marker : clickMarkers) {
        marker.remove();
      }
    }
    clickMarkers.clear();
    fetchClickPoints();
  }

  /**
   * This is static so listener classes can call it with the activity; it does nothing when no
   * dialog exists or the dialog is not showing.
   */
  public static void dismissProgressDialog(SportResultActivity activity) {
    if (activity.progressDialog != null && activity.progressDialog.isShowing()) {
      activity.progressDialog.dismiss();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  @OnClick
  public void onBackClick(View view) {
    finish();
  }

  /**
   * Adds a non-draggable marker with the given icon and returns it so callers can keep or tag it;
   * it is used for click points and for the route's start and end.
   */
  public static Marker addClickMarker(SportResultActivity activity, Point point, int resId) {
    MarkerOptions markerOptions = new MarkerOptions()
        .position(new LatLng(point.getLat(), point.getLng()))
        .draggable(false)
        .icon(BitmapDescriptorFactory.fromResource(resId));
    return activity.aMap.addMarker(markerOptions);
  }

  @OnClick
  public void onFinishClick(View view) {
    aMap.getMapScreenShot(new SportResultScreenShotListener(this, false));
  }

  @Override
  public void onBackPressed() {
    // A hidden back button marks a session passed in via "data". In that case, a dialog asks
    // whether to drop the record, with SportResultFinishListener on yes and the shared
    // SportResultDismissListener on no. Otherwise back works as usual.
    if (ivBack.getVisibility() == View.GONE) {
      AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
      alertDialogBuilder.setTitle("是否放弃该运动记录");
      alertDialogBuilder.setNegativeButton("否", SportResultDismissListener.instance);
      alertDialogBuilder.setPositiveButton("是", new SportResultFinishListener(this));
      alertDialogBuilder.show();
    } else {
      super.onBackPressed();
    }
  }

  /**
   * Opens SportShareActivity with the last settled camera position keyed by the class's simple
   * name, the loaded route under "track" and the session under "data". cameraPosition is null if
   * no camera move has finished yet.
   */
  @OnClick
  public void onShareClick(View view) {
    Intent intent = new Intent();
    intent.setClass(SportResultActivity.this, SportShareActivity.class);
    intent.putExtra(CameraPosition.class.getSimpleName(), cameraPosition);
    intent.putParcelableArrayListExtra("track", trackPoints);
    intent.putExtra("data", personalSport);
    startActivity(intent);
  }
}
