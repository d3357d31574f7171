/*
 * Binds BuDaoDetailActivity's map view, cover image and text fields from required ids. It attaches
 * debounced click listeners for the detail, navigation, map-type switch and back views. tv_detail
 * and tv_navigation are also checked as TextViews, and ctl_detail must exist as a
 * ConstraintLayout. unbind nulls the target first, then the five fields, then removes each
 * listener, and throws on a second call.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralvalor.framework.widgets.CustomImageView;
import com.ralvalor.travel.R;

public class BuDaoDetailActivity_ViewBinding implements Unbinder {

    /**
     * Non-null between construction and unbind.
     */
    private BuDaoDetailActivity target;

    // region 操作

    public View viewTvDetail;

    public View viewTvNavigation;

    public View viewIvMapSwitch;

    public View viewIvBack;

    // endregion

    public BuDaoDetailActivity_ViewBinding(final BuDaoDetailActivity target, View source) {
        this.target = target;

        View view;

        // Fills the field that createMapView later returns, so the map is available only after
        // binding.
        view = Utils.findRequiredView(source, R.id.map, "field 'mMapView'");
        target.mMapView = Utils.castView(view, R.id.map, "field 'mMapView'", MapView.class);

        view = Utils.findRequiredView(source, R.id.civ_cover, "field 'civCover'");
        target.civCover = Utils.castView(view, R.id.civ_cover, "field 'civCover'", CustomImageView.class);

        view = Utils.findRequiredView(source, R.id.tv_buDao_name, "field 'tvBuDaoName'");
        target.tvBuDaoName = Utils.castView(view, R.id.tv_buDao_name, "field 'tvBuDaoName'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_sport_category, "field 'tvSportCategory'");
        target.tvSportCategory = Utils.castView(view, R.id.tv_sport_category, "field 'tvSportCategory'", TextView.class);

        view = Utils.findRequiredView(source, R.id.tv_bu_dao_introduce, "field 'tvBuDaoIntroduce'");
        target.tvBuDaoIntroduce = Utils.castView(view, R.id.tv_bu_dao_introduce, "field 'tvBuDaoIntroduce'", TextView.class);

        // castView throws unless tv_detail is a TextView; the listener is attached to the same
        // view.
        view = Utils.findRequiredView(source, R.id.tv_detail, "field 'tvDetail' and method 'onDetailClick'");
        TextView tvDetail = Utils.castView(view, R.id.tv_detail, "field 'tvDetail'", TextView.class);
        viewTvDetail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onDetailClick(v);
            }
        });

        // Same check for tv_navigation; a tap runs onNavigationClick, which needs sportsBean's
        // point.
        view = Utils.findRequiredView(source, R.id.tv_navigation, "field 'tvNavigation' and method 'onNavigationClick'");
        TextView tvNavigation = Utils.castView(view, R.id.tv_navigation, "field 'tvNavigation'", TextView.class);
        viewTvNavigation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onNavigationClick(v);
            }
        });

        // ctl_detail must be present and be a ConstraintLayout, or binding fails.
        view = Utils.findRequiredView(source, R.id.ctl_detail, "field 'ctlDetail'");
        ConstraintLayout ctlDetail = Utils.castView(view, R.id.ctl_detail, "field 'ctlDetail'", ConstraintLayout.class);

        view = Utils.findRequiredView(source, R.id.iv_map_switch, "method 'onSwitchMapTypeClick'");
        viewIvMapSwitch = view;
        // Every tap goes to onSwitchMapTypeClick, which flips between normal and satellite.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onSwitchMapTypeClick(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        viewIvBack = view;
        // The back icon only finishes the activity through onBackClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        BuDaoDetailActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first so a repeated unbind throws at the check above.
        this.target = null;

        // After this, createMapView returns null.
        target.mMapView = null;
        target.civCover = null;
        target.tvBuDaoName = null;
        target.tvSportCategory = null;
        target.tvBuDaoIntroduce = null;

        // Removing each listener releases the anonymous classes that capture the activity.
        viewTvDetail.setOnClickListener(null);
        viewTvDetail = null;

        viewTvNavigation.setOnClickListener(null);
        viewTvNavigation = null;

        viewIvMapSwitch.setOnClickListener(null);
        viewIvMapSwitch = null;

        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
