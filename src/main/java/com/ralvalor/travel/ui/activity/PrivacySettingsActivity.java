/*
 * Shows the privacy settings page: a recommendation switch seeded from stored preferences, a link
 * to system permission settings, and two items that open the same web page screen with different
 * titles and addresses. Click methods carry no ids here; PrivacySettingsActivity_ViewBinding
 * attaches them to their views.
 */
package com.ralvalor.travel.ui.activity;

import a.w.y;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.suke.widget.SwitchButton;
import com.ralvalor.framework.common.BaseActivity;
import com.ralvalor.travel.R;
import com.ralvalor.travel.ui.activity.sport.SystemPermissionSettingsActivity;

import app.travel.callback.EmptySwitchListener;

public class PrivacySettingsActivity extends BaseActivity {
    @OnClick
    public void onBackClick(View v) {
        finish();
    }

    @BindView(R.id.tv_page_title)
    public TextView tvTitle;

    @BindView(R.id.sb_recommend)
    public SwitchButton btRecommend;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将布局文件设置给Activity
        setContentView(R.layout.activity_privacy_settings);
        // Binding must come after setContentView because it looks views up in the inflated layout;
        // tvTitle and btRecommend are null before it.
        ButterKnife.bind(this, getWindow().getDecorView());
        tvTitle.setText(getString(R.string.privacy_settings));

        // With no stored "recommend" value the switch starts checked.
        boolean isRecommend = y.getPreferences().preferences.getBoolean("recommend", true);

        btRecommend.setChecked(isRecommend);
        // The listener is attached after setChecked, so setting the initial state cannot reach it.
        btRecommend.setOnCheckedChangeListener(EmptySwitchListener.INSTANCE);
    }

    /**
     * 使用系统权限
     */
    @OnClick
    public void onSystemPermission(View view) {
        Intent intent = new Intent();
        intent.setClass(this, SystemPermissionSettingsActivity.class);
        startActivity(intent);
    }

    /**
     * 查看规则
     */
    @OnClick
    public void onRuleClick(View v) {
        Intent intent = new Intent();
        intent.setClass(this, WebViewActivity.class);
        
        String url = "";

        if (v.getId() == R.id.cil_xinxi_List) {
            intent.putExtra("title", getString(R.string.xin_xi_list));

            url = "http://sports.example/h5" + "/privacy/temple?name=" + "xinxilist";

        } else {
            intent.putExtra("title", getString(R.string.copyright_info));
            url = "http://sports.example/h5" + "/privacy/temple?name=" + "copyrightinfo";
        }
        intent.putExtra("url", url);

        startActivity(intent);
    }
    
}
