/*
 * Connects MainActivity to its layout. ButterKnife.bind finds this class for MainActivity; it
 * looks up the two tab labels and the map icon, stores the labels in the activity's fields and
 * routes each click to its handler. unbind reverses all of it and can run only once.
 */
package com.ralvalor.travel.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralvalor.travel.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public View outdoorCircleView;
  public View discoveryView;
  public View mapView;

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the layout
    // lacks the id; castView throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_outdoor_circle, "field 'tvOutdoorCircle' and method 'onOutdoorCircleClick'");
    target.tvOutdoorCircle = Utils.castView(view, R.id.tv_outdoor_circle, "field 'tvOutdoorCircle'", TextView.class);
    outdoorCircleView = view;
    // The debouncing listener ignores further clicks until the main thread has run the reset that
    // the first click posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onOutdoorCircleClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_discovery, "field 'tvDiscovery' and method 'onDiscoveryClick'");
    target.tvDiscovery = Utils.castView(view, R.id.tv_discovery, "field 'tvDiscovery'", TextView.class);
    discoveryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDiscoveryClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_map, "method 'onMapClick'");
    mapView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onMapClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvOutdoorCircle = null;
    target.tvDiscovery = null;

    outdoorCircleView.setOnClickListener(null);
    outdoorCircleView = null;

    discoveryView.setOnClickListener(null);
    discoveryView = null;

    mapView.setOnClickListener(null);
    mapView = null;
  }
}
