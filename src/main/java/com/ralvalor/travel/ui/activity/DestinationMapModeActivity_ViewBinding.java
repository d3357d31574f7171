/*
 * Connects DestinationMapModeActivity's four annotated view fields and two click handlers to views
 * under a given root view, and undoes that connection. Each field is found with findRequiredView,
 * which throws when the id is absent, and is then cast to its field type. Through debouncing
 * listeners, iv_back calls onBackClick and iv_map_switch calls onSwitchMapTypeClick. unbind works
 * only once: it nulls the target, the fields and both listeners, and a second call throws
 * IllegalStateException.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralvalor.travel.R;

public class DestinationMapModeActivity_ViewBinding implements Unbinder {
  private DestinationMapModeActivity target;

  /**
   * backView and mapSwitchView are kept so unbind can remove their listeners.
   */
  public View backView;

  public View mapSwitchView;

  public DestinationMapModeActivity_ViewBinding(final DestinationMapModeActivity target,
      View view) {
    this.target = target;
    target.mapView = Utils.castView(Utils.findRequiredView(view, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    target.tvRight = Utils.castView(Utils.findRequiredView(view, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvAll = Utils.castView(Utils.findRequiredView(view, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvPageTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    View view2;
    view2 = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
    backView = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
    View view3;
    view3 = Utils.findRequiredView(view, R.id.iv_map_switch, "method 'onSwitchMapTypeClick'");
    mapSwitchView = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSwitchMapTypeClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DestinationMapModeActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing target first makes any later unbind call fail at the null check above.
    this.target = null;

    target.mapView = null;
    target.tvRight = null;
    target.tvAll = null;
    target.tvPageTitle = null;

    backView.setOnClickListener(null);
    backView = null;

    mapSwitchView.setOnClickListener(null);
    mapSwitchView = null;
  }
}
