/*
 * Adds nothing to the base activity; onCreate only calls through and sets no layout.
 */
package com.ralvalor.travel.ui.activity;

import android.os.Bundle;

import com.ralvalor.framework.common.BaseActivity;

public class SelectCityActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
