/*
 * Lists the app's system permissions with a status per row. Tapping any of the location, camera or
 * storage rows opens this app's page in system settings. onResume re-reads whether location and
 * camera are granted, so a change made there is shown when the user returns.
 */
package com.ralvalor.travel.ui.activity.sport;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.common.widget.CustomItemLayout;

import pub.devrel.easypermissions.EasyPermissions;

public class SystemPermissionSettingsActivity extends BaseActivity {

    @BindView(R.id.tv_page_title)
    public TextView tvTitle;
    @BindView(R.id.cil_camera)
    public CustomItemLayout cilCamera;
    @BindView(R.id.cil_location)
    public CustomItemLayout cilLocation;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_permission_settings);
        // Binding must follow setContentView so the ids resolve in the inflated layout.
        ButterKnife.bind(this, getWindow().getDecorView());
        tvTitle.setText("系统权限管理");
    }

    /**
     * All three rows open the same app details page, and there is no per-permission request. The
     * storage row's text is not updated in onResume.
     */
    @OnClick({R.id.cil_location, R.id.cil_camera, R.id.cil_storage})
    public void onItemClick(View view) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's name selects its own details page in system settings.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @OnClick(R.id.iv_back)
    public void onBackClick(View view) {
        finish();
    }

    /**
     * Status is recomputed on every resume, so a change made in system settings shows on return. A
     * row reads "已开启" when hasPermissions returns true for its permissions, otherwise "去设置".
     */
    @Override
    public void onResume() {
        super.onResume();
        // Location reads as enabled only when both coarse and fine location are granted; either
        // one missing shows 去设置.
        if (EasyPermissions.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            cilLocation.setContent("已开启");
        } else {
            cilLocation.setContent("去设置");
        }

        if (EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            cilCamera.setContent("已开启");
        } else {
            cilCamera.setContent("去设置");
        }
    }
}
