/*
 * Connects SportShareActivity to its layout. The constructor fills the activity's twelve view
 * fields from required ids, then wires debouncing click listeners on the map-type switch, the
 * bottom share button and the back icon to the matching activity handlers. Those three views are
 * kept in this binder so unbind can later detach their listeners. The constructor must run before
 * unbind, and unbind is meant to run once.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class SportShareActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup is required: a missing id under source, or a view of another class, throws with
     * the quoted field description. So the layout must hold all twelve fields plus the three click
     * targets.
     */
    public SportShareActivity_ViewBinding(SportShareActivity target, View source) {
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
        view = Utils.findRequiredView(source, R.id.tv_switch_map, "field 'tvSwitchMap' and method 'onSwitchMapTypeClick'");
        // The cast result is discarded. It only checks that tv_switch_map is a TextView, because
        // the activity keeps no field for it.
        Utils.castView(view, R.id.tv_switch_map, "field 'tvSwitchMap'", TextView.class);
        switchMapView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onSwitchMapTypeClick(source);
            }
        });
        // The share click comes from tv_bottom_share. The description still names tvShare, and
        // that text is used only in failure messages.
        view = Utils.findRequiredView(source, R.id.tv_bottom_share, "field 'tvShare' and method 'onShareClick'");
        Utils.castView(view, R.id.tv_bottom_share, "field 'tvShare'", TextView.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onShareClick(source);
            }
        });
        // iv_back gets no cast, since only its click is bound and no field receives it.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View source) {
                target.onBackClick(source);
            }
        });
    }

    /**
     * Removes the three listeners and clears this binder's references. Calling it again would
     * throw NullPointerException on the nulled fields. The activity's own view fields stay set.
     */
    public void unbind() {
        switchMapView.setOnClickListener(null);
        switchMapView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        backView.setOnClickListener(null);
        backView = null;
    }

    /**
     * Views carrying listeners, held only so unbind can detach them. They are null after unbind.
     */
    public View switchMapView;
    public View shareView;
    public View backView;
}
