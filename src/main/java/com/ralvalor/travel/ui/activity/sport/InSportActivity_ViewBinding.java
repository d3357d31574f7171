/*
 * Fills InSportActivity's map, scroll panel and toggle icon fields from the given source view, and
 * sends debounced clicks on the back view to onBackClick. A missing id or a view of the wrong
 * class throws in the constructor, and unbind does nothing.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.amap.api.maps.MapView;
import com.ralvalor.travel.R;

public class InSportActivity_ViewBinding implements Unbinder {
  public View backView;

  public InSportActivity_ViewBinding(final InSportActivity target, View source) {
    target.mapView = Utils.castView(Utils.findRequiredView(source, R.id.map_view, "field 'mapView'"), R.id.map_view, "field 'mapView'", MapView.class);
    target.nsvInSport = Utils.castView(Utils.findRequiredView(source, R.id.nsv_in_sport, "field 'nsvInSport'"), R.id.nsv_in_sport, "field 'nsvInSport'", NestedScrollView.class);
    target.ivExpandOrCollapsed = Utils.castView(Utils.findRequiredView(source, R.id.iv_expand_or_collapsed, "field 'ivExpandOrCollapsed'"), R.id.iv_expand_or_collapsed, "field 'ivExpandOrCollapsed'", ImageView.class);
    // The back view has no field on the activity. It is held here, and its clicks go to
    // onBackClick, which finishes the activity.
    backView = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackClick(v);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
