/*
 * Looks up the views of the sport start screen inside an inflated view tree, stores some of them
 * into fields of a SportBeginActivity, and routes clicks on eleven views to handler methods on
 * that activity. The constructor does all of the lookups once: it finds each required view by id,
 * type-checks it, and either hands it to the target or keeps it here. Every clickable view is also
 * kept in a field of this object so that unbind can later strip its listener. The constructor must
 * run first, and unbind relies on every stored view being non-null.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CustomEndView;

public class SportBeginActivity_ViewBinding implements Unbinder {
  /**
   * Each view field below holds a view that received a click listener in the constructor; they
   * exist only so unbind can detach those listeners and drop the references.
   */
  public View startView;

  public View pauseOrContinueView;

  public View locationView;

  public View mapSwitchView;

  public View backView;

  public View sportRecordView;

  public View onFootView;

  public View runningView;

  public View backCurLocationView;

  public View publishFontAnchorPointView;

  public View publishImageAnchorPointView;

  /**
   * source is the inflated root searched for every id. findRequiredView throws an
   * IllegalStateException carrying the quoted description when an id is absent, and castView
   * throws when the view is not of the given class. So renaming an id or changing a widget type in
   * the layout fails here at bind time rather than later.
   */
  public SportBeginActivity_ViewBinding(final SportBeginActivity target, View source) {
    target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    target.tvLocationInfo = Utils.castView(Utils.findRequiredView(source, R.id.tv_location_info, "field 'tvLocationInfo'"), R.id.tv_location_info, "field 'tvLocationInfo'", TextView.class);
    target.tvGpsSignal = Utils.castView(Utils.findRequiredView(source, R.id.tv_gps_signal, "field 'tvGpsSignal'"), R.id.tv_gps_signal, "field 'tvGpsSignal'", TextView.class);
    // The single local view is reused for each clickable lookup; it is copied into a field before
    // being reassigned, otherwise unbind would lose the earlier view.
    View view = Utils.findRequiredView(source, R.id.iv_sport_record, "field 'ivSportRecord' and method 'onSportRecordClick'");
    // The cast result is discarded: this only enforces that the view is an ImageView, and the
    // activity receives no field for it.
    Utils.castView(view, R.id.iv_sport_record, "field 'ivSportRecord'", ImageView.class);
    sportRecordView = view;
    // ButterKnife's debouncing listener drops a click that arrives before clicks are re-enabled on
    // the next main-thread pass, so a quick double tap invokes the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSportRecordClick(view);
      }
    });
    target.ctlSelectCategory = Utils.castView(Utils.findRequiredView(source, R.id.select_category, "field 'ctlSelectCategory'"), R.id.select_category, "field 'ctlSelectCategory'", ConstraintLayout.class);
    target.ctlBottom = Utils.castView(Utils.findRequiredView(source, R.id.ctl_bottom, "field 'ctlBottom'"), R.id.ctl_bottom, "field 'ctlBottom'", ConstraintLayout.class);
    // The on-foot and running icons both forward to onSelectCategoryClick, so that handler has to
    // tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.iv_on_foot, "field 'ivOnFoot' and method 'onSelectCategoryClick'");
    Utils.castView(view, R.id.iv_on_foot, "field 'ivOnFoot'", ImageView.class);
    onFootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSelectCategoryClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_running, "field 'ivRunning' and method 'onSelectCategoryClick'");
    Utils.castView(view, R.id.iv_running, "field 'ivRunning'", ImageView.class);
    runningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSelectCategoryClick(view);
      }
    });
    target.tvTotalMileage = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_mileage, "field 'tvTotalMileage'"), R.id.tv_total_mileage, "field 'tvTotalMileage'", TextView.class);
    target.tvTotalMileagePrompt = Utils.castView(Utils.findRequiredView(source, R.id.tv_total_mileage_prompt, "field 'tvTotalMileagePrompt'"), R.id.tv_total_mileage_prompt, "field 'tvTotalMileagePrompt'", TextView.class);
    target.nsvInSport = Utils.castView(Utils.findRequiredView(source, R.id.nsv_in_sport, "field 'nsvInSport'"), R.id.nsv_in_sport, "field 'nsvInSport'", NestedScrollView.class);
    target.ivExpandOrCollapsed = Utils.castView(Utils.findRequiredView(source, R.id.iv_expand_or_collapsed, "field 'ivExpandOrCollapsed'"), R.id.iv_expand_or_collapsed, "field 'ivExpandOrCollapsed'", ImageView.class);
    // Unlike the record icon, this view is both handed to the activity as ivPauseOrContinue and
    // given a listener, so the activity can reach it directly while clicks still go to
    // onPauseClick.
    view = Utils.findRequiredView(source, R.id.iv_pause_or_continue, "field 'ivPauseOrContinue' and method 'onPauseClick'");
    target.ivPauseOrContinue = Utils.castView(view, R.id.iv_pause_or_continue, "field 'ivPauseOrContinue'", ImageView.class);
    pauseOrContinueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPauseClick(view);
      }
    });
    target.cevFinish = Utils.castView(Utils.findRequiredView(source, R.id.cev_finish, "field 'cevFinish'"), R.id.cev_finish, "field 'cevFinish'", CustomEndView.class);
    target.llSporting = Utils.castView(Utils.findRequiredView(source, R.id.ll_sporting, "field 'llSporting'"), R.id.ll_sporting, "field 'llSporting'", LinearLayout.class);
    target.ctlLocationInfo = Utils.castView(Utils.findRequiredView(source, R.id.ctl_location_info, "field 'ctlLocationInfo'"), R.id.ctl_location_info, "field 'ctlLocationInfo'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackClick(view);
      }
    });
    target.tvMapGpsSignal = Utils.castView(Utils.findRequiredView(source, R.id.tv_map_gps_signal, "field 'tvMapGpsSignal'"), R.id.tv_map_gps_signal, "field 'tvMapGpsSignal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_map_switch, "field 'ivMapSwitch' and method 'onSwitchMapTypeClick'");
    target.ivMapSwitch = Utils.castView(view, R.id.iv_map_switch, "field 'ivMapSwitch'", ImageView.class);
    mapSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSwitchMapTypeClick(view);
      }
    });
    target.tvAltitude = Utils.castView(Utils.findRequiredView(source, R.id.tv_altitude, "field 'tvAltitude'"), R.id.tv_altitude, "field 'tvAltitude'", TextView.class);
    target.tvCurrentSpeed = Utils.castView(Utils.findRequiredView(source, R.id.tv_current_speed, "field 'tvCurrentSpeed'"), R.id.tv_current_speed, "field 'tvCurrentSpeed'", TextView.class);
    // This view is found and type-checked only; the result is not stored, so a missing or mistyped
    // status icon still aborts binding.
    Utils.castView(Utils.findRequiredView(source, R.id.iv_sport_status, "field 'ivSportStatus'"), R.id.iv_sport_status, "field 'ivSportStatus'", ImageView.class);
    target.tvCostTime = Utils.castView(Utils.findRequiredView(source, R.id.tv_cost_time, "field 'tvCostTime'"), R.id.tv_cost_time, "field 'tvCostTime'", TextView.class);
    target.tvKilometer = Utils.castView(Utils.findRequiredView(source, R.id.tv_kilometer, "field 'tvKilometer'"), R.id.tv_kilometer, "field 'tvKilometer'", TextView.class);
    target.tvPace = Utils.castView(Utils.findRequiredView(source, R.id.tv_pace, "field 'tvPace'"), R.id.tv_pace, "field 'tvPace'", TextView.class);
    // This icon and the iv_location view further down both forward to onLocationClick.
    view = Utils.findRequiredView(source, R.id.iv_back_cur_location, "field 'ivBackCurLocation' and method 'onLocationClick'");
    Utils.castView(view, R.id.iv_back_cur_location, "field 'ivBackCurLocation'", ImageView.class);
    backCurLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLocationClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_font_anchor_point, "field 'ivPublishFontAnchorPoint' and method 'publishFontAnchorPoint'");
    target.ivPublishFontAnchorPoint = Utils.castView(view, R.id.iv_publish_font_anchor_point, "field 'ivPublishFontAnchorPoint'", ImageView.class);
    publishFontAnchorPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.publishFontAnchorPoint(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_publish_image_anchor_point, "field 'ivPublishImageAnchorPoint' and method 'publishImageAnchorPoint'");
    target.ivPublishImageAnchorPoint = Utils.castView(view, R.id.iv_publish_image_anchor_point, "field 'ivPublishImageAnchorPoint'", ImageView.class);
    publishImageAnchorPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.publishImageAnchorPoint(view);
      }
    });
    // Views bound only for a click need no cast, since no field of a specific type receives them;
    // the description names just the method for the error message.
    view = Utils.findRequiredView(source, R.id.iv_start, "method 'onStartClick'");
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onStartClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_location, "method 'onLocationClick'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onLocationClick(view);
      }
    });
  }

  /**
   * Clears each listener so the views stop referencing the activity through the anonymous listener
   * classes, then nulls the stored view. Fields assigned on the target are left as they are. Every
   * stored field is dereferenced without a check, so this runs once, after the constructor.
   */
  @Override
  public void unbind() {
    sportRecordView.setOnClickListener(null);
    sportRecordView = null;
    onFootView.setOnClickListener(null);
    onFootView = null;
    runningView.setOnClickListener(null);
    runningView = null;
    pauseOrContinueView.setOnClickListener(null);
    pauseOrContinueView = null;
    backView.setOnClickListener(null);
    backView = null;
    mapSwitchView.setOnClickListener(null);
    mapSwitchView = null;
    backCurLocationView.setOnClickListener(null);
    backCurLocationView = null;
    publishFontAnchorPointView.setOnClickListener(null);
    publishFontAnchorPointView = null;
    publishImageAnchorPointView.setOnClickListener(null);
    publishImageAnchorPointView = null;
    startView.setOnClickListener(null);
    startView = null;
    locationView.setOnClickListener(null);
    locationView = null;
  }
}
