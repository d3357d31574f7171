package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.amap.api.maps.MapView;
import com.ralvalor.travel.R;

public class DestinationMapModeActivity_ViewBinding implements Unbinder {
  public View backView;

  public View mapSwitchView;

  public DestinationMapModeActivity_ViewBinding(final DestinationMapModeActivity target,
      View view) {
    target.mapView = c_2.a(c_2.b(view, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    target.tvRight = c_2.a(c_2.b(view, R.id.tv_right, "field 'tvRight'"), R.id.tv_right, "field 'tvRight'", TextView.class);
    target.tvAll = c_2.a(c_2.b(view, R.id.tv_all, "field 'tvAll'"), R.id.tv_all, "field 'tvAll'", TextView.class);
    target.tvPageTitle = c_2.a(c_2.b(view, R.id.tv_page_title, "field 'tvPageTitle'"), R.id.tv_page_title, "field 'tvPageTitle'", TextView.class);
    View view2;
    view2 = c_2.b(view, R.id.iv_back, "method 'onBackClick'");
    backView = view2;
    view2.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onBackClick(v);
      }
    });
    View view3;
    // The map-type switch view is kept in a field like the back view and forwards clicks to
    // onSwitchMapTypeClick.
    view3 = c_2.b(view, R.id.iv_map_switch, "method 'onSwitchMapTypeClick'");
    mapSwitchView = view3;
    view3.setOnClickListener(new b_2() {
      @Override
      public void a(View v) {
        target.onSwitchMapTypeClick(v);
      }
    });
  }
}
