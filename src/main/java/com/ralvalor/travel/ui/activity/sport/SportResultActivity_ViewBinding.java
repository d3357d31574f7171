/*
 * Connects SportResultActivity to its layout. The constructor looks up each required view by id,
 * casts it into the matching field of the target, and attaches debouncing click listeners that
 * forward share, back, finish and publish taps to the target's handlers. The four clickable views
 * are also kept in this binder's own fields so that unbind can later detach their listeners. The
 * constructor must run before unbind, and unbind is meant to run once.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class SportResultActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup uses findRequiredView, which throws with the quoted description when the id is
     * absent under source. castView throws when the found view is not of the given class. So
     * source must contain every id listed here, with the expected types, or binding fails at the
     * first missing or mistyped one.
     */
    public SportResultActivity_ViewBinding(SportResultActivity target, View source) {
        View view;
        target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
        target.civAvatar = Utils.castView(Utils.findRequiredView(source, R.id.civ_avatar, "field 'civAvatar'"), R.id.civ_avatar, "field 'civAvatar'", CustomImageView.class);
        target.tvUserName = Utils.castView(Utils.findRequiredView(source, R.id.tv_user_name, "field 'tvUserName'"), R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime'"), R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvSportCategory = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_category, "field 'tvSportCategory'"), R.id.tv_sport_category, "field 'tvSportCategory'", TextView.class);
        target.tvSportMileage = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_mileage, "field 'tvSportMileage'"), R.id.tv_sport_mileage, "field 'tvSportMileage'", TextView.class);
        target.tvAverageSpeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_average_speed, "field 'tvAverageSpeed'"), R.id.tv_average_speed, "field 'tvAverageSpeed'", TextView.class);
        target.tvSportTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_sport_time, "field 'tvSportTime'"), R.id.tv_sport_time, "field 'tvSportTime'", TextView.class);
        target.tvCaloriesBurned = Utils.castView(Utils.findRequiredView(source, R.id.tv_calories_burned, "field 'tvCaloriesBurned'"), R.id.tv_calories_burned, "field 'tvCaloriesBurned'", TextView.class);
        target.tvStepCount = Utils.castView(Utils.findRequiredView(source, R.id.tv_step_count, "field 'tvStepCount'"), R.id.tv_step_count, "field 'tvStepCount'", TextView.class);
        target.tvAverageSpeedThroughout = Utils.castView(Utils.findRequiredView(source, R.id.tv_average_speed_throughout, "field 'tvAverageSpeedThroughout'"), R.id.tv_average_speed_throughout, "field 'tvAverageSpeedThroughout'", TextView.class);
        target.tvCumulativeClimb = Utils.castView(Utils.findRequiredView(source, R.id.tv_cumulative_climb, "field 'tvCumulativeClimb'"), R.id.tv_cumulative_climb, "field 'tvCumulativeClimb'", TextView.class);
        // Each clickable view is stored on the target and also in this binder, because unbind
        // needs the same instance to remove its listener.
        view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onShareClick'");
        target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
        shareView = view;
        // DebouncingOnClickListener ignores further debounced clicks until a re-enable posted to
        // the main thread runs, so a quick double tap calls onShareClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onShareClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onBackClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'onFinishClick'");
        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onFinishClick(source);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onPublishClick'");
        target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
        publishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                // Unlike the other three handlers, onPublishClick takes no argument, so the
                // clicked view is not passed on.
                target.onPublishClick();
            }
        });
    }

    /**
     * Detaches the four click listeners and drops this binder's references to them. A second call
     * would throw NullPointerException because the fields are already null. The target's view
     * fields keep their views.
     */
    public void unbind() {
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }

    /**
     * Views that carry listeners, kept only so unbind can reach them. They are set in the
     * constructor and are null after unbind.
     */
    public View shareView;
    public View backView;
    public View finishView;
    public View publishView;
}
