/*
 * Shows a map screen with a scroll panel that collapses and expands from the top, and swaps the
 * toggle icon to match the panel's state. onCreate attaches a TopSheetBehavior to the panel and
 * hooks up its state callback. Each time the screen resumes, onResume drives that same behavior
 * back to the collapsed state. It animates only when the panel view is attached and not yet in
 * place.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.MapView;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.BaseMapActivity;
import com.ralvalor.travel.common.widget.TopSheetBehavior;

import java.lang.ref.WeakReference;

public class InSportActivity extends BaseMapActivity {

  @BindView(R.id.map_view)
  public MapView mapView;
  @BindView(R.id.nsv_in_sport)
  public NestedScrollView nsvInSport;
  @BindView(R.id.iv_expand_or_collapsed)
  public ImageView ivExpandOrCollapsed;

  /**
   * onCreate creates this behavior, and onResume reads its state, view reference and drag helper.
   * onCreate must therefore run first.
   */
  public TopSheetBehavior sheetBehavior;

  @OnClick(R.id.iv_back)
  public void onBackClick(View v) {
    finish();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    sheetBehavior = TopSheetBehavior.from(nsvInSport);
    sheetBehavior.callback = new TopSheetBehavior.SheetCallback() {
      @Override
      public void onStateChanged(View sheet, int newState) {
        // The collapsed state shows the expand icon. Every other state, settling included, shows
        // the collapse icon.
        if (newState == TopSheetBehavior.STATE_COLLAPSED) {
          ivExpandOrCollapsed.setImageResource(R.drawable.ic_expand);
        } else {
          ivExpandOrCollapsed.setImageResource(R.drawable.ic_collapsed);
        }
      }

      @Override
      public void onSlide(View sheet, float slideOffset) {

      }
    };
    mapView.getMap().showMapText(false); // 将隐藏地图上的文字标注
  }

  @Override
  public void onResume() {
    super.onResume();
    // move the sheet to state 4, settling it with an animation if its view is attached
    TopSheetBehavior behavior = sheetBehavior;
    if (TopSheetBehavior.STATE_COLLAPSED != behavior.state) {
      WeakReference viewRef = behavior.viewRef;
      // With no view attached yet, only the state field is set and nothing is animated.
      if (viewRef == null) {
        behavior.state = TopSheetBehavior.STATE_COLLAPSED;
      } else {
        View view = (View) viewRef.get();
        if (view != null) {
          // collapsedOffset is the top position the view slides to.
          int top = behavior.collapsedOffset;
          behavior.setStateInternal(TopSheetBehavior.STATE_SETTLING);
          // This returns true only when motion remains. Only then is a runnable posted to settle
          // the sheet into state 4 on a later animation frame; a sheet already there is in state 4
          // at once.
          if (behavior.viewDragHelper.smoothSlideViewTo(view, view.getLeft(), top)) {
            TopSheetBehavior.SettleRunnable settleRunnable = behavior.new SettleRunnable(view, TopSheetBehavior.STATE_COLLAPSED);
            view.postOnAnimation(settleRunnable);
          } else {
            behavior.setStateInternal(TopSheetBehavior.STATE_COLLAPSED);
          }
        }
      }
    }
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_in_sport;
  }

  @Override
  public MapView createMapView() {
    // Returns the same instance that the binding placed in mapView.
    return mapView;
  }
}
