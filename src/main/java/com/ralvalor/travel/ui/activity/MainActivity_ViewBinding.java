package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import c.b.b_2;
import c.b.c_2;

import com.ralvalor.travel.R;

/**
 * Fills MainActivity's bound fields and routes its clicks. Those fields stay null until this
 * constructor has run.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public View outdoorCircleView;
  public View discoveryView;
  public View mapView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    View view;
    view = c_2.b(source, R.id.tv_outdoor_circle, "field 'tvOutdoorCircle' and method 'onOutdoorCircleClick'");
    target.tvOutdoorCircle = c_2.a(view, R.id.tv_outdoor_circle, "field 'tvOutdoorCircle'", TextView.class);
    outdoorCircleView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onOutdoorCircleClick(clickedView);
      }
    });
    view = c_2.b(source, R.id.tv_discovery, "field 'tvDiscovery' and method 'onDiscoveryClick'");
    target.tvDiscovery = c_2.a(view, R.id.tv_discovery, "field 'tvDiscovery'", TextView.class);
    discoveryView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onDiscoveryClick(clickedView);
      }
    });
    // The map icon has no field, only a listener that forwards to onMapClick.
    view = c_2.b(source, R.id.iv_map, "method 'onMapClick'");
    mapView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View clickedView) {
        target.onMapClick(clickedView);
      }
    });
  }
}
