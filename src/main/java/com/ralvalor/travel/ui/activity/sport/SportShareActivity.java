/*
 * Shows a finished sport session for sharing. onCreate reads the session record, the track points
 * and a camera position from the intent, then draws the track on a gesture-locked satellite map
 * with start and end markers. It fills the stats panel with distance, duration, speed, pace,
 * climb, steps and a calorie estimate derived from the record and the logged-in user's weight. The
 * share button requests a map screenshot, which ScreenShotListener composes with the result panel.
 * onDestroy deletes a cached share image.
 */
package com.ralvalor.travel.ui.activity.sport;

import a.w.y;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.bean.PersonalSportBean;
import com.ralvalor.travel.bean.UserInfo;
import com.ralvalor.travel.common.BaseMapActivity;

import app.user.store.UserSession;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

public class SportShareActivity extends BaseMapActivity {

    /**
     * Set by ButterKnife.bind in onCreate. ScreenShotListener reads this view's left and top to
     * place the screenshot.
     */
    @BindView(R.id.map_view)
    public MapView mapView;
    @BindView(R.id.civ_avatar)
    public CustomImageView civAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_sport_category)
    public TextView tvSportCategory;
    @BindView(R.id.tv_sport_mileage)
    public TextView tvSportMileage;
    @BindView(R.id.tv_average_speed)
    public TextView tvAverageSpeed;
    @BindView(R.id.tv_sport_time)
    public TextView tvSportTime;
    @BindView(R.id.tv_calories_burned)
    public TextView tvCaloriesBurned;
    @BindView(R.id.tv_step_count)
    public TextView tvStepCount;
    @BindView(R.id.tv_average_speed_throughout)
    public TextView tvAverageSpeedThroughout;
    @BindView(R.id.tv_cumulative_climb)
    public TextView tvCumulativeClimb;

    /**
     * Filled from the intent in onCreate. The initial empty list is replaced by the intent's list.
     */
    public PersonalSportBean sportBean;
    public ArrayList<LatLng> trackPoints = new ArrayList<>();
    public CameraPosition cameraPosition;
    public AMap aMap;

    @Override
    public int getStatusBarColor() {
        return Color.parseColor("#858E93");
    }

    @Override
    public boolean isImmersiveEnabled() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sport_share;
    }

    @Override
    public MapView createMapView() {
        return mapView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding must come before any use of mapView or the text views below. Views are looked up
        // under the window's decor view.
        ButterKnife.bind(this, getWindow().getDecorView());
        // Both the session record and the track are required; without either, the screen closes
        // before touching the map. CameraPosition is not checked here.
        if (getIntent().hasExtra("data") == false || getIntent().hasExtra("track") == false) {
            finish();
            return;
        }

        sportBean = getIntent().getParcelableExtra("data");
        trackPoints = getIntent().getParcelableArrayListExtra("track");
        cameraPosition = getIntent().getParcelableExtra("CameraPosition");
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setAllGesturesEnabled(false);
        aMap.setMapType(AMap.MAP_TYPE_SATELLITE);

        // A null or empty track skips the line, the markers and the camera move, leaving the map
        // at its default view.
        if (trackPoints != null && trackPoints.size() > 0) {
            PolylineOptions polylineOptions = new PolylineOptions()
                    .addAll(trackPoints)
                    .width(10)
                    .color(Color.argb(255, 255, 115, 65));
            aMap.addPolyline(polylineOptions);

            int size = trackPoints.size();
            // With more than two points, the camera uses the passed CameraPosition and both ends
            // get markers. With one or two points, it centres on the first point at zoom 15 and
            // marks only the start, so a two-point track shows no end marker.
            if (size > 2) {
                aMap.moveCamera(CameraUpdateFactory.newCameraPosition(cameraPosition));
                addMarker(trackPoints.get(0), R.drawable.ic_track_start);
                addMarker(trackPoints.get(size - 1),
                        R.drawable.ic_track_end);
            } else {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(trackPoints.get(0), 15));
                addMarker(trackPoints.get(0), R.drawable.ic_track_start);
            }
        }

        UserInfo user = UserSession.getInstance().userInfo;
        y.setupAvatar(civAvatar, getResources());
        civAvatar.setImageURI(user.getAvatar());
        tvUserName.setText(user.getUserName());
        // Type 1 is labelled walking (徒步); every other type is labelled running (跑步).
        if (sportBean.getType() == 1) {
            tvSportCategory.setText("徒步");
        } else {
            tvSportCategory.setText("跑步");
        }
        tvStepCount.setText(String.valueOf(sportBean.getStep()));
        String sportTime = y.formatTime(sportBean.getStartTime());
        tvTime.setText(sportTime);
        // Pattern ###.## prints at most two decimals and drops trailing zeros: 5230 m gives 5.23
        // and 5000 m gives 5.
        DecimalFormat df = new DecimalFormat("###.##");
        float length = sportBean.getLength() / 1000f;
        String format = df.format(length);
        tvSportMileage.setText(format);
        // Under an hour shows mm:ss, for example 754 s as 12:34. Longer shows hh:mm:ss, for
        // example 3725 s as 01:02:05.
        if (sportBean.getDuration() < 3600) {
            tvSportTime.setText(String.format(Locale.getDefault(), "%02d:%02d", sportBean.getDuration() / 60, sportBean.getDuration() % 60));
        } else {
            tvSportTime.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d", sportBean.getDuration() / 3600, sportBean.getDuration() / 60 % 60, sportBean.getDuration() % 60));
        }

        tvCumulativeClimb.setText(String.valueOf(sportBean.getHeight()));
        // length is in metres and duration in seconds
        float speed = (float) (sportBean.getLength() * 3600) / (sportBean.getDuration() * 1000);
        tvAverageSpeedThroughout.setText(String.format(Locale.getDefault(), "%.1fkm/h", speed));

        float weight = user.getBodyWeight();
        // Kilometres × body weight × 1.036. For example, 5 km at weight 60 gives 310.8, shown as
        // 310.80cal. Values above 1000 are divided by 1000 and shown with the kcal suffix.
        double cal = (sportBean.getLength() / 1000f) * weight * 1.036;
        if (cal > 1000) {
            tvCaloriesBurned.setText(String.format(Locale.getDefault(), "%.2fkcal", cal / 1000));
        } else {
            tvCaloriesBurned.setText(String.format(Locale.getDefault(), "%.2fcal", cal));
        }

        // pace in seconds per kilometre
        int pace = sportBean.getLength() == 0 ? 0 : (sportBean.getDuration() * 1000) / sportBean.getLength();

        tvAverageSpeed.setText(String.format(Locale.getDefault(), "%d'%02d", pace / 60, pace % 60));

    }

    /**
     * Adds a fixed, non-draggable marker with the given drawable. aMap must already be assigned,
     * as it is in onCreate before the calls.
     */
    public final void addMarker(LatLng latLng, int res) {
        MarkerOptions options = new MarkerOptions()
                .position(latLng)
                .draggable(false)
                .icon(BitmapDescriptorFactory.fromResource(res));
        aMap.addMarker(options);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Only the normal type switches to satellite; every other type, including the satellite set in
     * onCreate, switches to normal.
     */
    @OnClick(R.id.tv_switch_map)
    public void onSwitchMapTypeClick(View view) {
        if (aMap.getMapType() == AMap.MAP_TYPE_NORMAL) {
            aMap.setMapType(AMap.MAP_TYPE_SATELLITE);
        } else {
            aMap.setMapType(AMap.MAP_TYPE_NORMAL);
        }
    }

    @OnClick(R.id.tv_bottom_share)
    public void onShareClick(View view) {
        // The screenshot is delivered later to ScreenShotListener, which composes the image and
        // opens the share dialog.
        aMap.getMapScreenShot(new ScreenShotListener(this));
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Deletes share/share.jpg under the app's files directory if present, so that file does
        // not remain after this screen is destroyed. The result of delete is not checked.
        String path = getApplicationContext().getFilesDir().getAbsolutePath() + "/share/share.jpg";
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }
}
