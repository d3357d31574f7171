/*
 * Base screen for activities that hold a map view. It inflates the subclass layout and binds
 * views, then creates the map view and forwards the create, resume, pause, save-state and destroy
 * callbacks to it.
 */
package com.ralvalor.travel.common;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.amap.api.maps.MapView;
import com.ralvalor.framework.common.BaseActivity;

public abstract class BaseMapActivity extends BaseActivity {

    public MapView mapView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // Binding must come before createMapView so that a subclass can return a field bound from
        // its layout. If createMapView returns null, the lifecycle calls that follow throw.
        ButterKnife.bind(this, this.getWindow().getDecorView());
        mapView = createMapView();
        mapView.onCreate(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract MapView createMapView();

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


}
