/*
 * A screen that runs BaseActivity setup and then inflates activity_sport_route_share, binding no
 * views and wiring no handlers.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.os.Bundle;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;

public class SportRouteShareActivity extends BaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport_route_share);
    }

}
